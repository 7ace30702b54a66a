package app.text11;

import kotlin.text.Charsets;

/**
 * Package-private constructor; the text is rebuilt from the table on each toString call.
 */
public final class TextLiteralTwo {
    TextLiteralTwo() {
    }

    // Builds the text from a byte table; repeated values are held in locals.
    @Override
    public final String toString() {
        // Each literal is cut to its low 8 bits by the (byte) cast. Different ints, such as 1126
        // and 1894, can end up as the same byte.
        byte shared0 = (byte) 1126;
        byte shared1 = (byte) 1894;
        byte shared2 = (byte) 14940;
        byte shared3 = (byte) 373;
        byte shared4 = (byte) 102;
        byte shared5 = (byte) 92;
        byte shared6 = (byte) 97;
        // The bytes are turned into characters in exactly this order, so editing, moving or
        // removing one entry changes the result. Each local stands for every position where it
        // appears, and each call builds a fresh array and String.
        return new String(new byte[]{(byte) 527964, (byte) 197493, (byte) 5222, shared0, (byte) 23830881, (byte) 355, (byte) 327260, (byte) 7853685, (byte) 358, (byte) 3555942, (byte) 1310979169, (byte) 566, (byte) 2396, (byte) 33141, (byte) 214014822, shared1, (byte) 482918, (byte) 112173367, shared2, (byte) 629, (byte) 383659110, (byte) 7108454, (byte) 1700707, (byte) 107722597, (byte) 108538716, (byte) 128629, (byte) 87654, (byte) 13727590, (byte) 896525670, (byte) 6455, (byte) 66274908, (byte) 7300469, (byte) 579336550, shared4, (byte) 353, (byte) 3380, (byte) 49453148, (byte) 494430069, (byte) 4454, (byte) 2150, (byte) 56633, (byte) 1381, (byte) 31521884, (byte) 10577525, (byte) 1259878, (byte) 38315878, (byte) 8330851, (byte) 1913144, (byte) 2086748, shared3, (byte) 1628803174, shared1, (byte) 115769, (byte) 24186209, (byte) 4163164, (byte) 5493, (byte) 10361446, shared4, (byte) 435499617, (byte) 286053, (byte) 24668, (byte) 6517, (byte) 2884454, (byte) 21997926, (byte) 18274, (byte) 1803829, (byte) 7634268, (byte) 13429, (byte) 1236070, (byte) 1171846758, (byte) 162304102, (byte) 126054, (byte) 366600796, (byte) 8046453, (byte) 3554406, (byte) 6111078, (byte) 24934, (byte) 6756, (byte) 26228060, shared3, (byte) 1638, (byte) 276801382, (byte) 103481, (byte) 38972724, (byte) 376412, (byte) 12149, (byte) 1908838, (byte) 28445030, (byte) 159288, (byte) 100657, shared5, (byte) 73192053, (byte) 64550246, (byte) 11557478, (byte) 356, (byte) 1188248677, (byte) 1261404, (byte) 6780277, (byte) 22853990, (byte) 20582, shared6, (byte) 272184, (byte) 50780, (byte) 441192053, (byte) 225894, (byte) 908390, (byte) 31504994, (byte) 2104, (byte) 942684, (byte) 79733, (byte) 8550, (byte) 14694, (byte) 30736738, (byte) 114230, (byte) 481116, (byte) 338549, (byte) 170613350, (byte) 787302, (byte) 584978020, (byte) 48353635, (byte) 11100, (byte) 254778741, (byte) 25694566, (byte) 182786662, (byte) 56, (byte) 13621, (byte) 149978972, (byte) 2517109, (byte) 31696230, (byte) 657766, (byte) 2560102, (byte) 7222, shared5, (byte) 925813, (byte) 132494182, shared0, (byte) 9018466, (byte) 51670118, (byte) 234850908, (byte) 5837173, (byte) 28171366, (byte) 371323750, (byte) 60770, (byte) 7828279, (byte) 3164, (byte) 5413493, (byte) 1312870, (byte) 80486, (byte) 57, (byte) 277142116, (byte) 10588, (byte) 528659829, (byte) 8038, (byte) 22118, (byte) 18021944, (byte) 78388, shared2, (byte) 1661557, (byte) 16230, (byte) 36454, (byte) 6287462, (byte) 31865143, shared5, (byte) 66954357, (byte) 21606, (byte) 327526, shared6, (byte) 870, (byte) 40835932, (byte) 47742069, shared4, (byte) 249702, shared4, (byte) 31813220, (byte) 1116, (byte) 264595573, (byte) 4710, (byte) 1036763238, (byte) 426863206, (byte) 2946871, (byte) 5468, (byte) 36910709, shared4, (byte) 233318, (byte) 825, (byte) 20621875, (byte) 312412, (byte) 10869, (byte) 6953318, (byte) 11622, (byte) 865, (byte) 34811186, (byte) 12552028, (byte) 885, (byte) 12902, (byte) 339007334, (byte) 467041, (byte) 52, (byte) 3420, (byte) 14709, (byte) 197990, (byte) 202086, (byte) 31033, (byte) 260148, (byte) 509020, (byte) 9182325, (byte) 3989606, (byte) 214118, (byte) 2069347, (byte) 1988153, (byte) 51824476, (byte) 57590133, (byte) 205615974, (byte) 176998, (byte) 843750200, (byte) 63280}, Charsets.UTF_8);
    }
}
