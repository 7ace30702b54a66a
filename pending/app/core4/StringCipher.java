package app.core4;

public final class StringCipher
{
    /**
     * XORs each char with the bitwise NOT of a key char, cycling through the key. Flags.forward
     * picks either index i or its mirror. Running this twice with the same key and flag restores
     * the input. An empty key throws ArithmeticException for any non-empty input.
     */
    public static String xorWithKey(String input)
    {
        char[] keyChars = new EncodedLabel().toString().toCharArray();
        char[] chars = input.toCharArray();
        
        for (int i = 0; i < chars.length; i++) {
            int index;
            
            if (Flags.forward) {
                index = i;
            } else {
                index = chars.length - i - 1;
            }
            
            chars[index] ^= ~keyChars[i % keyChars.length];
        }
        
        return new String(chars);
    }
    
    public static String decodeUnicodeEscapes(String input)
    {
        String first = input.split(" ")[0];
        String result = "";
        String[] parts = first.replace("\\", "").split("u");
        
        for (int i = 1; i < parts.length; i++) {
            result = result + (char) Integer.parseInt(parts[i], 16);
        }
        
        return result;
    }
}
