package app.text8;

/**
 * This class follows the PrefixText pattern: the text exists only as the byte table below and is
 * rebuilt on every toString call.
 */
public final class MessageText {
  MessageText() {}

  @Override
  public final String toString() {
    byte b860 = (byte) 860;
    byte b885 = (byte) 885;

    byte b117 = (byte) 117;

    byte b57 = (byte) 57;
    byte b614 = (byte) 614;
    byte b612 = (byte) 612;

    // Narrowing keeps the low eight bits, so two different literals can give the same byte. For
    // example, 300 and 556 both become 44.
    byte b314 = (byte) 312;
    byte b348 = (byte) 348;

    byte b358 = (byte) 358;
    byte b102 = (byte) 102;

    // Locals are reused at several positions in the table. Editing one changes every entry that
    // names it.
    byte b518 = (byte) 3932;

    byte b92 = (byte) 92;

    // Order is significant. Inserting or dropping one entry shifts every byte after it, which
    // changes the decoded text from that point on.
    byte[] bytes = new byte[] {b860,b885,(byte) 825190,(byte) 84315750,(byte) 1197926,(byte) 202157409,b348,(byte) 1934453,(byte) 93070182,(byte) 240230,(byte) 121190,(byte) 57868130,(byte) 120209244,(byte) 6363509,(byte) 447590,(byte) 60006,(byte) 12390,(byte) 565,(byte) 14684,(byte) 45173,(byte) 51178086,(byte) 35174,(byte) 569,(byte) 7474,(byte) 6844764,(byte) 18620277,(byte) 4342374,(byte) 299878,(byte) 3435361,(byte) 499763,(byte) 2652,b117,b614,(byte) 35568230,(byte) 97,(byte) 1065120307,(byte) 4792924,(byte) 714613,(byte) 7014,(byte) 13022822,(byte) 364857,(byte) 27319604,(byte) 201121116,(byte) 22133,(byte) 31334,(byte) 5149798,b57,(byte) 2150,(byte) 6458204,(byte) 43931509,(byte) 613150822,(byte) 6758,b57,(byte) 62117473,(byte) 55388,(byte) 1909,(byte) 3686,(byte) 115583334,b102,b314,b348,(byte) 13897845,b358,(byte) 296642150,(byte) 310837861,(byte) 1669729,(byte) 119624796,(byte) 8565,(byte) 6699878,(byte) 77926,(byte) 206433,(byte) 562,(byte) 518517852,(byte) 5237,(byte) 227037030,(byte) 3213926,(byte) 285542,(byte) 4962,(byte) 1135964,(byte) 27396469,(byte) 15206,b102,(byte) 2361,(byte) 12340,(byte) 468572,(byte) 46197,(byte) 1270630,(byte) 132943462,(byte) 2104,(byte) 817,(byte) 116060,b117,(byte) 435814,(byte) 496230,b612,(byte) 9830,(byte) 33269596,(byte) 902457717,(byte) 887519078,(byte) 762933606,(byte) 758755686,(byte) 6968,b518,(byte) 629,(byte) 121702,(byte) 6502,(byte) 85858,(byte) 22581,b348,(byte) 671630453,(byte) 520198502,(byte) 50189158,(byte) 5956194,(byte) 6898742,b518,b117,(byte) 383466854,(byte) 2192486,(byte) 430392,(byte) 3478326,(byte) 1394268,(byte) 6261,(byte) 242848358,(byte) 66662,(byte) 10040,(byte) 381233,b92,(byte) 2677,(byte) 6388838,(byte) 1894,(byte) 485734,(byte) 25905,b92,(byte) 24949,(byte) 22374,(byte) 30528614,(byte) 14437,(byte) 610,(byte) 730716,(byte) 89391221,b614,(byte) 6809190,(byte) 98,(byte) 6444343,b92,(byte) 3957,(byte) 264420198,(byte) 1145702,(byte) 3897,(byte) 260820834,(byte) 45850972,b885,(byte) 2674022,(byte) 213606,b612,(byte) 76596,(byte) 1372,(byte) 51727733,b358,(byte) 2406,(byte) 7828326,(byte) 3922488,(byte) 15452,(byte) 26075765,b102,(byte) 252774,(byte) 865,(byte) 892396385,(byte) 1806428,(byte) 1453685,(byte) 11878,(byte) 95334,(byte) 223334,b314,(byte) 10818908,(byte) 555472501,(byte) 5398118,(byte) 1168998,(byte) 605286,(byte) 26679,b92,(byte) 54205301,(byte) 2918,(byte) 1382,(byte) 1507230521,(byte) 1633,(byte) 384604,(byte) 114889845,b102,b102,(byte) 1903969,(byte) 124899376,(byte) 48476,(byte) 9077,(byte) 229990,(byte) 870,(byte) 920929,(byte) 263734,(byte) 1268172892,(byte) 201845,(byte) 3681894,(byte) 1067636582,(byte) 10887225,(byte) 528437,b92,(byte) 66426997,(byte) 41642854,(byte) 200052838,(byte) 12601,(byte) 34783333,(byte) 118435164,(byte) 1653,(byte) 1126,(byte) 218861414,(byte) 1336,(byte) 260147
    };
    final byte[] array = bytes;

    // This passes the same second argument as PrefixText. Malformed input is replaced rather than
    // raising an exception.
    final String messageText = new String(array, kotlin.text.Charsets.UTF_8);

    return messageText;
  }
}
