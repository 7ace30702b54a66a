/*
 * Turns an accounts-info XML response into one AccountInfoWrapperDTO by walking it with an
 * XmlPullParser. readBody, which overrides the inherited converter hook, checks for the
 * accounts_info start tag and hands each known section to a list parser. Each list parser hands
 * its entries to an entry parser, which reads leaf text with the inherited readText and then
 * checks the closing tag. On success each element parser starts on its element's start tag and
 * returns on its matching end tag, so the caller's loop resumes at the next sibling. Unknown
 * elements go to the inherited skipElement, and entries lacking a required field come back null
 * and are left out, so the result holds only complete entries.
 */
package app.accountsinfo.xml;

import app.serialization.XmlResponseConverter;

import com.calnono.one.publicfiles.accountsinfo.model.AccountInfoWrapperDTO;
import com.calnono.one.publicfiles.accountsinfo.model.CardsColorDTO;
import com.calnono.one.publicfiles.accountsinfo.model.CreditAccountDTO;
import com.calnono.one.publicfiles.accountsinfo.model.IberiaIconCardDTO;
import com.calnono.one.publicfiles.accountsinfo.model.IconInfoDTO;
import com.calnono.one.publicfiles.accountsinfo.model.ProductAllianzDTO;
import com.calnono.one.publicfiles.accountsinfo.model.ProductOneBaseDTO;
import com.calnono.one.publicfiles.accountsinfo.model.ProductOneChatDTO;
import com.calnono.one.publicfiles.accountsinfo.model.ProductOnePaymentDTO;
import com.calnono.one.publicfiles.accountsinfo.model.ProductOneSafeDTO;
import com.calnono.one.publicfiles.accountsinfo.model.ProductOneSecurityDTO;
import com.calnono.one.publicfiles.accountsinfo.model.ProductOneVIPDTO;
import com.calnono.one.publicfiles.accountsinfo.model.ProductsOneDTO;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class AccountInfoParser extends XmlResponseConverter<AccountInfoWrapperDTO> {
    /**
     * Passing a null namespace to require means the namespace is not checked, so every require
     * here compares only the event type and the tag name.
     */
    private static final String namespace = null;

    /**
     * Instances come only from create(); the class keeps its per-parse values in locals, so there
     * is no field state to set up.
     */
    private AccountInfoParser() {
    }

    /**
     * These five wrappers fix parseProductOne's tag name and its generic return type. The tag name
     * also picks which DTO subclass parseProductOne builds, so the string passed and the declared
     * return type must agree, or the unchecked cast fails with a ClassCastException when the
     * wrapper returns.
     */
    private ProductOneChatDTO parseProductOneChat(XmlPullParser parser) throws XmlPullParserException, IOException {
        return parseProductOne(parser, "productOneChat");
    }

    private ProductOnePaymentDTO parseProductOnePayment(XmlPullParser parser) throws XmlPullParserException, IOException {
        return parseProductOne(parser, "productOnePayment");
    }

    private ProductOneSafeDTO parseProductOneSafe(XmlPullParser parser) throws XmlPullParserException, IOException {
        return parseProductOne(parser, "productOneSafe");
    }

    private ProductOneSecurityDTO parseProductOneSecurity(XmlPullParser parser) throws XmlPullParserException, IOException {
        return parseProductOne(parser, "productOneSecurity");
    }

    private ProductOneVIPDTO parseProductOneVIP(XmlPullParser parser) throws XmlPullParserException, IOException {
        return parseProductOne(parser, "productOneVIP");
    }

    /**
     * Reads a type leaf. The require before readText confirms the parser starts on <type>, and the
     * require after it confirms readText left the parser on </type>.
     */
    private String parseAllianzType(XmlPullParser parser) throws IOException, XmlPullParserException {
        String tagName = "type";
        parser.require(XmlPullParser.START_TAG, namespace, tagName);
        String text = readText(parser);
        parser.require(XmlPullParser.END_TAG, namespace, tagName);
        return text;
    }

    /**
     * Builds one plan entry from its type, subtype_from and subtype_to children, all kept as
     * strings. The children may come in any order, unknown children are skipped, and if a child
     * repeats, its last value wins.
     */
    private ProductAllianzDTO parseProductAllianz(XmlPullParser parser) throws XmlPullParserException, IOException {
        String type = null;
        String subtypeFrom = null;
        String subtypeTo = null;

        parser.require(XmlPullParser.START_TAG, namespace, "productAllianz");
        // next() reaches this element's own END_TAG only because every child start tag is read
        // through to its end by a helper or skipElement before the loop asks again. Text and
        // whitespace events fall through the continue.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            switch (name) {
                case "type": {
                    type = parseAllianzType(parser);
                    break;
                }
                case "subtype_from": {
                    subtypeFrom = parseSubtypeFrom(parser);
                    break;
                }
                case "subtype_to": {
                    subtypeTo = parseSubtypeTo(parser);
                    break;
                }
                default:
                    skipElement(parser);
            }
        }

        // All three fields are required; for example, an entry with type and subtype_from but no
        // subtype_to yields null, and the caller leaves it out.
        if (type == null || subtypeFrom == null || subtypeTo == null) {
            return null;
        }

        return new ProductAllianzDTO(type, subtypeFrom, subtypeTo);
    }

    /**
     * Sorts the productsOne children into five lists by tag name, sending each child to its
     * parseProductOne wrapper. A null (incomplete) product is not added.
     */
    private ProductsOneDTO parseProductsOne(XmlPullParser parser) throws XmlPullParserException, IOException {
        ArrayList<ProductOneChatDTO> productsOneChat = new ArrayList<>();
        ArrayList<ProductOneSecurityDTO> productsOneSecurity = new ArrayList<>();
        ArrayList<ProductOneVIPDTO> productsOneVIP = new ArrayList<>();
        ArrayList<ProductOneSafeDTO> productsOneSafe = new ArrayList<>();
        ArrayList<ProductOnePaymentDTO> productsOnePayment = new ArrayList<>();

        parser.require(XmlPullParser.START_TAG, namespace, "productsOne");
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();

            // The try around each child means an exception from one child does not end the
            // section: entries already collected stay in their lists and the loop moves on to the
            // next event.
            try {
                switch (name) {
                    case "productOneChat":
                        addIfNotNull(productsOneChat, parseProductOneChat(parser));
                        break;

                    case "productOneSecurity":
                        addIfNotNull(productsOneSecurity, parseProductOneSecurity(parser));
                        break;

                    case "productOneVIP":
                        addIfNotNull(productsOneVIP, parseProductOneVIP(parser));
                        break;

                    case "productOneSafe":
                        addIfNotNull(productsOneSafe, parseProductOneSafe(parser));
                        break;

                    case "productOnePayment":
                        addIfNotNull(productsOnePayment, parseProductOnePayment(parser));
                        break;

                    default:
                        skipElement(parser);
                        break;
                }
            } catch (Exception ignored) {}
        }

        // All five lists are newly created here, so the result always carries non-null lists, even
        // when the section had no matching children.
        return new ProductsOneDTO(
                productsOneChat,
                productsOneSecurity,
                productsOneVIP,
                productsOneSafe,
                productsOnePayment
        );
    }

    /**
     * subtype_from and subtype_to are read as plain text. The plan parser keeps that text, while
     * parseProductOne converts it to an Integer.
     */
    private String parseSubtypeFrom(XmlPullParser parser) throws IOException, XmlPullParserException {
        String tagName = "subtype_from";
        parser.require(XmlPullParser.START_TAG, namespace, tagName);
        String text = readText(parser);
        parser.require(XmlPullParser.END_TAG, namespace, tagName);
        return text;
    }

    private String parseSubtypeTo(XmlPullParser parser) throws IOException, XmlPullParserException {
        String tagName = "subtype_to";
        parser.require(XmlPullParser.START_TAG, namespace, tagName);
        String text = readText(parser);
        parser.require(XmlPullParser.END_TAG, namespace, tagName);
        return text;
    }

    private String parseCreditSubtype(XmlPullParser parser) throws IOException, XmlPullParserException {
        String tagName = "subtype";
        parser.require(XmlPullParser.START_TAG, namespace, tagName);
        String text = readText(parser);
        parser.require(XmlPullParser.END_TAG, namespace, tagName);
        return text;
    }

    /**
     * Also used by parseProductOne for its type child, since both read a type leaf in the same
     * way.
     */
    private String parseCreditType(XmlPullParser parser) throws IOException, XmlPullParserException {
        String tagName = "type";
        parser.require(XmlPullParser.START_TAG, namespace, tagName);
        String text = readText(parser);
        parser.require(XmlPullParser.END_TAG, namespace, tagName);
        return text;
    }

    /**
     * Null stands for an incomplete entry throughout this class, so it is left out rather than
     * stored.
     */
    private <T> void addIfNotNull(List<T> list, T element) { if (element != null) list.add(element); }

    public static AccountInfoParser create() {
        return new AccountInfoParser();
    }

    private void addIconInfo(XmlPullParser parser, List<IconInfoDTO> array) throws XmlPullParserException, IOException {
        IconInfoDTO iconInfo = parseIconInfo(parser);
        if (iconInfo != null) array.add(iconInfo);
    }

    private void addProductAllianz(XmlPullParser parser, List<ProductAllianzDTO> array) throws XmlPullParserException, IOException {
        ProductAllianzDTO productAllianz = parseProductAllianz(parser);
        if (productAllianz != null) array.add(productAllianz);
    }

    /**
     * Collects the IconInfo entries under AppIcon. An exception while reading one entry is caught
     * inside the loop, so the entries collected before it are kept, and child tags with other
     * names are skipped.
     */
    private List<IconInfoDTO> parseIconInfos(XmlPullParser parser) throws XmlPullParserException, IOException {
        ArrayList<IconInfoDTO> iconInfos = new ArrayList<>();

        parser.require(XmlPullParser.START_TAG, namespace, "AppIcon");
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            if (parser.getName().equals("IconInfo")) {
                try {
                    addIconInfo(parser, iconInfos);
                } catch (Exception ignored) {}
            } else {
                skipElement(parser);
            }
        }

        return iconInfos;
    }

    private String parseCardCode(XmlPullParser parser) throws IOException, XmlPullParserException {
        String tagName = "CardCode";
        parser.require(XmlPullParser.START_TAG, namespace, tagName);
        String text = readText(parser);
        parser.require(XmlPullParser.END_TAG, namespace, tagName);
        return text;
    }

    /**
     * Only the CardCode child is read. A CardColor with no CardCode yields null, and with two
     * CardCode children the last one is kept.
     */
    private CardsColorDTO parseCardColor(XmlPullParser parser) throws XmlPullParserException, IOException {
        String cardCode = null;
        parser.require(XmlPullParser.START_TAG, namespace, "CardColor");
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            if (parser.getName().equals("CardCode")) cardCode = parseCardCode(parser);
            else skipElement(parser);
        }
        return cardCode == null ? null : new CardsColorDTO(cardCode);
    }

    /**
     * A CardColor that throws, or that has no code, leaves cardColor null and is not added to the
     * list.
     */
    private List<CardsColorDTO> parseCardsColor(XmlPullParser parser) throws XmlPullParserException, IOException {
        List<CardsColorDTO> cardsColor = new ArrayList<>();

        parser.require(XmlPullParser.START_TAG, namespace, "CardsColor");
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            if (parser.getName().equals("CardColor")) {
                CardsColorDTO cardColor = null;
                try {
                    cardColor = parseCardColor(parser);
                } catch (Exception e) {
                    e.getMessage();
                }
                if (cardColor != null) {
                    cardsColor.add(cardColor);
                }
            }else {
                skipElement(parser);
            }
        }

        return cardsColor;
    }

    /**
     * Each item child goes through parseCreditAccount. Items that throw or lack type or subtype
     * are left out, so the list can be shorter than the number of item elements.
     */
    private List<CreditAccountDTO> parseCreditAccounts(XmlPullParser parser) throws XmlPullParserException, IOException {
        List<CreditAccountDTO> creditAccounts = new ArrayList<>();

        parser.require(XmlPullParser.START_TAG, namespace, "credit_accounts");
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            if (parser.getName().equals("item")) {
                CreditAccountDTO creditAccount = null;
                try {
                    creditAccount = parseCreditAccount(parser);
                } catch (Exception ignored) {}
                if (creditAccount != null) {
                    creditAccounts.add(creditAccount);
                }
            }else {
                skipElement(parser);
            }
        }

        return creditAccounts;
    }

    /**
     * Reads the tagName element's text and parses it as a two-digit day, two-digit month and
     * four-digit year, then a 24-hour time, all separated as in the pattern, using the default
     * locale and default time zone. A new SimpleDateFormat is built on each call, so no instance
     * of that non-thread-safe class is shared between calls. The format is lenient by default, so
     * an out-of-range day such as 32 rolls into the next month instead of failing.
     */
    private Date parseDate(XmlPullParser parser, String tagName) throws IOException, XmlPullParserException {
        DateFormat simpleDateFormat;
        Date date;
        try {
            simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault());
            parser.require(XmlPullParser.START_TAG, namespace, tagName);
            String text = readText(parser);
            parser.require(XmlPullParser.END_TAG, namespace, tagName);
            date = simpleDateFormat.parse(text);
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            calendar.setTime(date);
            return calendar.getTime();
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Each GroupEntityCode child adds the text of its nested EntityCode. A child that throws, or
     * that has no EntityCode, adds nothing.
     */
    private List<String> parseGroupEntities(XmlPullParser parser) throws XmlPullParserException, IOException {
        List<String> groupEntitieCodes = new ArrayList<>();

        parser.require(XmlPullParser.START_TAG, namespace, "GroupEntities");
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            if (parser.getName().equals("GroupEntityCode")) {
                String groupEntitieCode = null;
                try {
                    groupEntitieCode = parseGroupEntityCode(parser);
                } catch (Exception e) {
                    e.getMessage();
                }
                if (groupEntitieCode != null) {
                    groupEntitieCodes.add(groupEntitieCode);
                }
            }else {
                skipElement(parser);
            }
        }

        return groupEntitieCodes;
    }

    /**
     * Unlike the leaf readers, this element wraps its value. The method returns the text of the
     * nested EntityCode (the last one if there are several), or null when there is none.
     */
    private String parseGroupEntityCode(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, namespace, "GroupEntityCode");

        String groupEntitieCode = null;
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            if (parser.getName().equals("EntityCode")) {
                String tagName = "EntityCode";
                parser.require(XmlPullParser.START_TAG, namespace, tagName);
                groupEntitieCode = readText(parser);
                parser.require(XmlPullParser.END_TAG, namespace, tagName);
            }else {
                skipElement(parser);
            }
        }
        return groupEntitieCode;
    }

    private String parseIberiaSubtype(XmlPullParser parser) throws IOException, XmlPullParserException {
        String tagName = "subtype";
        parser.require(XmlPullParser.START_TAG, namespace, tagName);
        String text = readText(parser);
        parser.require(XmlPullParser.END_TAG, namespace, tagName);
        return text;
    }

    private String parseIberiaType(XmlPullParser parser) throws IOException, XmlPullParserException {
        String tagName = "type";
        parser.require(XmlPullParser.START_TAG, namespace, tagName);
        String text = readText(parser);
        parser.require(XmlPullParser.END_TAG, namespace, tagName);
        return text;
    }

    /**
     * Both type and subtype are required and may come in either order; if either is missing, the
     * result is null.
     */
    private IberiaIconCardDTO parseTypeSubtype(XmlPullParser parser) throws XmlPullParserException, IOException {
        String type = null;
        String subtype = null;

        parser.require(XmlPullParser.START_TAG, namespace, "TypeSubtype");
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if (name.equals("type")) { type = parseIberiaType(parser);
            } else if (name.equals("subtype")) {
                subtype = parseIberiaSubtype(parser);
            } else {
                skipElement(parser);
            }
        }

        return (type == null || subtype == null) ? null : new IberiaIconCardDTO(type, subtype);
    }

    /**
     * Collects the TypeSubtype entries. Entries that throw or are incomplete are left out, and
     * other child tags are skipped.
     */
    private List<IberiaIconCardDTO> parseIberiaIconCards(XmlPullParser parser) throws XmlPullParserException, IOException {
        List<IberiaIconCardDTO> array = new ArrayList<>();

        parser.require(XmlPullParser.START_TAG, namespace, "IberiaIconCard");
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            if (parser.getName().equals("TypeSubtype")) {
                IberiaIconCardDTO dto = null;
                try {
                    dto = parseTypeSubtype(parser);
                } catch (Exception ignored) {}
                if (dto != null) {
                    array.add(dto);
                }
            }else {
                skipElement(parser);
            }
        }

        return array;
    }

    /**
     * An entry needs IconName, StartDate and EndDate. parseDate returns null for text it cannot
     * parse, so an entry with a malformed date is left out just like one missing the tag.
     */
    private IconInfoDTO parseIconInfo(XmlPullParser parser) throws XmlPullParserException, IOException {
        Date startDate = null;
        Date endDate = null;
        String iconName = null;

        parser.require(XmlPullParser.START_TAG, namespace, "IconInfo");
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            switch (name) {
                case "IconName": {
                    iconName = parseIconName(parser, name);
                    break;
                }
                case "StartDate": {
                    startDate = parseDate(parser, name);
                    break;
                }
                case "EndDate": {
                    endDate = parseDate(parser, name);
                    break;
                }
                default:
                    skipElement(parser);
            }
        }
        return startDate == null || endDate == null || iconName == null ? null : new IconInfoDTO(startDate, endDate, iconName);
    }

    /**
     * The caller passes the tag name it just matched (IconName), so the opening require checks the
     * same name the switch selected.
     */
    private String parseIconName(XmlPullParser parser, String start) throws IOException, XmlPullParserException {
        String tagName = start;
        parser.require(XmlPullParser.START_TAG, namespace, tagName);
        String text = readText(parser);
        parser.require(XmlPullParser.END_TAG, namespace, tagName);
        return text;
    }

    /**
     * Follows the same type-and-subtype rule as parseTypeSubtype, but reads the leaves through the
     * credit readers; either value missing gives null.
     */
    private CreditAccountDTO parseCreditAccount(XmlPullParser parser) throws XmlPullParserException, IOException {
        String type = null;
        String subtype = null;

        parser.require(XmlPullParser.START_TAG, namespace, "item");
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if (name.equals("type")) {
                type = parseCreditType(parser);
            } else if (name.equals("subtype")) {
                subtype = parseCreditSubtype(parser);
            } else {
                skipElement(parser);
            }
        }

        return (type == null || subtype == null) ? null : new CreditAccountDTO(type, subtype);
    }

    /**
     * Gathers the plan entries of this section. An entry that throws is caught here so later
     * entries still load, and incomplete entries are left out by addProductAllianz.
     */
    private List<ProductAllianzDTO> parsePlansAllianz(XmlPullParser parser) throws XmlPullParserException, IOException {
        ArrayList<ProductAllianzDTO> plansAllianz = new ArrayList<>();

        parser.require(XmlPullParser.START_TAG, namespace, "plansAllianz");
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            if (parser.getName().equals("productAllianz")) {
                try {
                    addProductAllianz(parser, plansAllianz);
                } catch (Exception ignored) {}
            }else {
                skipElement(parser);
            }
        }
        return plansAllianz;
    }

    /**
     * Reads type as text and subtype_from and subtype_to as integers, then builds the DTO subclass
     * that tagName selects.
     */
    private <T extends ProductOneBaseDTO> T parseProductOne(XmlPullParser parser, String tagName) throws XmlPullParserException, IOException {
        T result = null;
        String type = null;
        Integer subtypeFrom = null;
        Integer subtypeTo = null;

        parser.require(XmlPullParser.START_TAG, namespace, tagName);
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            // Each leaf is read through to its closing tag before Integer.parseInt runs. A
            // non-numeric value such as "abc" therefore throws NumberFormatException only after
            // its element has been consumed, and this catch leaves that field null while the loop
            // carries on with the next sibling.
            try {
                switch (name) {
                    case "type": {
                        type = parseCreditType(parser);
                        break;
                    }
                    case "subtype_from": {
                        subtypeFrom = Integer.parseInt(parseSubtypeFrom(parser));
                        break;
                    }
                    case "subtype_to": {
                        subtypeTo = Integer.parseInt(parseSubtypeTo(parser));
                        break;
                    }
                    default:
                        skipElement(parser);
                }
            } catch (NumberFormatException ignored) {}
        }

        // For example, type "X" with subtype_from 1 and subtype_to 5 under productOneVIP yields a
        // ProductOneVIPDTO with those values. A missing or non-numeric field, or a tagName outside
        // the five cases, leaves result null.
        if (type != null && subtypeFrom != null && subtypeTo != null) {
            switch (tagName) {
                case "productOneChat":
                    result = (T) new ProductOneChatDTO(type, subtypeFrom, subtypeTo);
                    break;
                case "productOneSecurity":
                    result = (T) new ProductOneSecurityDTO(type, subtypeFrom, subtypeTo);
                    break;
                case "productOneVIP":
                    result = (T) new ProductOneVIPDTO(type, subtypeFrom, subtypeTo);
                    break;
                case "productOneSafe":
                    result = (T) new ProductOneSafeDTO(type, subtypeFrom, subtypeTo);
                    break;
                case "productOnePayment":
                    result = (T) new ProductOnePaymentDTO(type, subtypeFrom, subtypeTo);
                    break;
            }
        }

        return result;
    }

    /**
     * Every section starts at an empty default, so the wrapper never receives a null list or a
     * null ProductsOneDTO. A section replaces its default only when its parser returns normally.
     */
    @Override
    protected AccountInfoWrapperDTO readBody(XmlPullParser parser) throws IOException, XmlPullParserException {
        List<CreditAccountDTO> creditAccounts = new ArrayList<>();
        List<ProductAllianzDTO> plansAllianz = new ArrayList<>();
        List<CardsColorDTO> cardsColor = new ArrayList<>();
        ProductsOneDTO productsOne = new ProductsOneDTO(
                new ArrayList<ProductOneChatDTO>(),
                new ArrayList<ProductOneSecurityDTO>(),
                new ArrayList<ProductOneVIPDTO>(),
                new ArrayList<ProductOneSafeDTO>(),
                new ArrayList<ProductOnePaymentDTO>());
        List<String> groupEntities = new ArrayList<>();
        List<IconInfoDTO> iconInfos = new ArrayList<>();
        List<IberiaIconCardDTO> iberiaIconCards = new ArrayList<>();

        parser.require(XmlPullParser.START_TAG, namespace, "accounts_info");
        // Sections may come in any order, and unknown top-level elements are skipped whole. A
        // section that appears twice is replaced by its later occurrence.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();

            // If a section parser throws, the catch keeps that section's previous value and the
            // loop goes on to the next top-level element.
            try {
                switch (name) {
                    case "credit_accounts":
                        creditAccounts = parseCreditAccounts(parser);
                        break;

                    case "plansAllianz":
                        plansAllianz = parsePlansAllianz(parser);
                        break;

                    case "CardsColor":
                        cardsColor = parseCardsColor(parser);
                        break;

                    case "productsOne":
                        productsOne = parseProductsOne(parser);
                        break;

                    case "GroupEntities":
                        groupEntities = parseGroupEntities(parser);
                        break;

                    case "AppIcon":
                        iconInfos = parseIconInfos(parser);
                        break;

                    case "IberiaIconCard":
                        iberiaIconCards = parseIberiaIconCards(parser);
                        break;

                    default:
                        skipElement(parser);
                }
            } catch (Exception ignored) {}
        }

        return new AccountInfoWrapperDTO(creditAccounts, plansAllianz, cardsColor, productsOne, groupEntities, iconInfos, iberiaIconCards);
    }
}
