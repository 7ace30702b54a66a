/*
 * Rewrites names in a text buffer using from:to rules given as one semicolon-separated string. The
 * constructor orders the rules and splits each side on dots. It compiles every rule twice, once
 * with dots and once with slashes as separators, so both dotted and path forms match. apply runs
 * all 2n patterns in order, each over the output of the one before.
 */
package app.repackage;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RepackageRules
{

    private List fromParts = new ArrayList();
    private List toParts = new ArrayList();

    public RepackageRules(String parts)
    {

        // Empty entries between semicolons are kept and later rejected for lacking a colon; a
        // trailing semicolon adds nothing.
        List subparts = split(parts, ';');

        // Sort the specified rules so that the ones with a longer source part come first.

        boolean swapped;

        do
        {
            swapped = false;

            for(int i=1; i<subparts.size(); i++)
            {
                String rule1 = (String) subparts.get(i-1);
                String rule2 = (String) subparts.get(i);

                // Colon positions stand for source lengths: "a.b:x" (colon at 3) moves ahead of
                // "a:y" (colon at 1).
                if(rule1.indexOf(':') < rule2.indexOf(':'))
                {
                    subparts.set(i-1, rule2);
                    subparts.set(i, rule1);

                    swapped = true;
                }
            }
        }
        while(swapped);

        for(int i=0; i<subparts.size(); i++)
        {

            String subpart = (String) subparts.get(i);

            int i1 = subpart.indexOf(':');

            // Each rule needs exactly one colon, so "a:b:c" and "ab" both throw.
            if(i1<0 || subpart.indexOf(':', i1+1)>=0)
            {
                throw new RuntimeException("Illegal repackage specification: " + subpart);
            }

            String left = subpart.substring(0, i1);
            String right = subpart.substring(i1+1);

            fromParts.add(split(left, '.'));
            toParts.add(split(right, '.'));
        }

        // Slots 0..n-1 hold the dot forms and n..2n-1 the slash forms.
        matchers = new java.util.regex.Matcher[ fromParts.size()*2 ];
        replacements = new String[ fromParts.size()*2 ];

        compilePatterns('.', 0); // package part and package-prefix of classes
        compilePatterns('/', fromParts.size()); // path part
    }

    public static ArrayList split(String original, char separator)
    {
        ArrayList dest = new ArrayList();

        while(true)
        {
            // Example: "a..b." yields [a, "", b]; inner empty parts stay and a final empty one is
            // dropped.
            int index = original.indexOf(separator);

            if(index<0)
            {
                if(original.length()>0)
                {
                    dest.add(original);
                }

                break;
            }
            else
            {
                String part = original.substring(0, index);

                original = original.substring(index+1);

                dest.add(part);
            }
        }

        return dest;
    }

    private java.util.regex.Matcher matchers[];
    private String replacements[];

    void compilePatterns(char separator, int base)
    {
        for(int i=0; i<fromParts.size(); i++)
        {
            List fromPart = (List) fromParts.get(i);
            List toPart = (List) toParts.get(i);

            String from="";

            for(int x=0; x<fromPart.size(); x++)
            {
                if(x>0)
                {
                    // For "com.a:org.b" the pattern becomes com\.a, so the dot matches only a
                    // literal dot, with replacement org.b; the slash pass gives com\/a and org/b.
                    from += "\\" + separator;
                }

                from += fromPart.get(x);
            }

            String to = "";

            for(int x=0; x<toPart.size(); x++)
            {
                if(x>0)
                {
                    to += separator;
                }

                to += toPart.get(x);
            }

            matchers[base+i] = Pattern.compile(from).matcher("");
            replacements[base+i] = to;
        }
    }

    public StringBuffer apply(StringBuffer sb)
    {
        StringBuffer out = null;

        for(int i=0; i<matchers.length; i++)
        {
            java.util.regex.Matcher matcher = matchers[i];

            // The stored matcher is reused and reset onto the current text.
            matcher.reset(sb);

            while(matcher.find())
            {
                if(out==null) out = new StringBuffer();

                matcher.appendReplacement(out, replacements[i]);
            }

            // Only a pattern that matched replaces sb; with no match the same buffer passes on and
            // may be returned unchanged.
            if(out!=null)
            {
                matcher.appendTail(out);

                sb = out;
                out = null;
            }
        }

        return sb;
    }

}
