package app.text11;

import kotlin.text.Charsets;

/**
 * The constructor is package-private, so only classes in app.text11 create this holder. Its text
 * is produced only by toString.
 */
public final class BytesTextFour {
   BytesTextFour() {
   }

   @Override
   public final String toString() {
      // Most of these literals are far above the byte range. Only the low 8 bits survive the cast,
      // so many of these locals may hold equal bytes despite different literals.
      byte k1 = (byte) 8134748;
      byte k2 = (byte) 629;
      byte k3 = (byte) 1106417766;
      byte k4 = (byte) 1672363110;
      byte k5 = (byte) 353337;
      byte k6 = (byte) 869474;
      byte k7 = (byte) 139868;
      byte k8 = (byte) 102;
      byte k9 = (byte) 2319462;
      byte k10 = (byte) 5185124;
      byte k11 = (byte) 45606500;
      byte k12 = (byte) 239452;
      byte k13 = (byte) 131701;
      byte k14 = (byte) 50278;
      byte k15 = (byte) 187707750;
      byte k16 = (byte) 57;
      byte k17 = (byte) 7012150;
      // k18 is reused at several later positions in the array, not only in the leading run. The
      // same holds for k52, k60, k64, k65 and others.
      byte k18 = (byte) 604;
      byte k19 = (byte) 148085;
      byte k20 = (byte) 7530342;
      byte k21 = (byte) 14438;
      byte k22 = (byte) 15046200;
      byte k23 = (byte) 30503009;
      byte k24 = (byte) 860;
      byte k25 = (byte) 90110581;
      byte k26 = (byte) 5613414;
      byte k27 = (byte) 978139750;
      byte k28 = (byte) 358958896;
      byte k29 = (byte) 24412;
      byte k30 = (byte) 17269;
      byte k31 = (byte) 32102;
      byte k32 = (byte) 25702;
      byte k33 = (byte) 12638309;
      byte k34 = (byte) 14487860;
      byte k35 = (byte) 174521180;
      byte k36 = (byte) 490101;
      byte k37 = (byte) 210760038;
      byte k38 = (byte) 13543014;
      byte k39 = (byte) 2434916;
      byte k40 = (byte) 922031462;
      byte k41 = (byte) 30229084;
      byte k42 = (byte) 398197;
      byte k43 = (byte) 1962342;
      byte k44 = (byte) 18531;
      byte k45 = (byte) 4403;
      byte k46 = (byte) 123705973;
      byte k47 = (byte) 29798;
      byte k48 = (byte) 91494;
      byte k49 = (byte) 777571;
      byte k50 = (byte) 565;
      byte k51 = (byte) 259939420;
      byte k52 = (byte) 92;
      byte k53 = (byte) 102246;
      byte k54 = (byte) 455137638;
      byte k55 = (byte) 22370;
      byte k56 = (byte) 21861;
      byte k57 = (byte) 78940;
      byte k58 = (byte) 27137397;
      byte k59 = (byte) 5734;
      byte k60 = (byte) 117;
      byte k61 = (byte) 101;
      byte k62 = (byte) 348;
      byte k63 = (byte) 885;
      byte k64 = (byte) 614;
      byte k65 = (byte) 358;
      byte k66 = (byte) 1638;
      byte k67 = (byte) 100;
      byte k68 = (byte) 2662;
      byte k69 = (byte) 373;
      byte k70 = (byte) 611;
      // The leading run uses the locals mostly in numbering order, but not strictly. k2 appears
      // twice early, and k8 recurs throughout. k52 sits before k46, and k60 sits before k53.
      // Reordering or renumbering the locals without keeping each array position changes the text.
      // After the leading run, plain literals and locals are mixed. Every literal is narrowed the
      // same way, so replacing a local with an equal-low-byte literal leaves the text unchanged.
      byte[] bytes = new byte[]{k1, k2, k3, k4, k5, k6, k7, k2, k8, k9, k10, k11, k12, k13, k14, k15, k16, k17, k18, k19, k20, k21,
            k22, k23, k24, k25, k8, k26, k27, k28, k29, k30, k31, k32, k33, k34, k35, k36, k37, k38, k39, k40, k41,
            k42, k43, k8, k44, k45, k52, k46, k47, k48, k49, k50, k51, k60, k53, k54, k55, k56, k57, k58, k8, k59,
            k61, (byte) 1103660085, k62, (byte) 4981, k8, (byte) 7626086, (byte) 120506726, (byte) 309,
            (byte) 66409820, k63, (byte) 96102, (byte) 498790, (byte) 319842, (byte) 55353, (byte) 720732,
            (byte) 401525, (byte) 214118, (byte) 4710, (byte) 1634148, (byte) 110689, (byte) 17959004,
            (byte) 160311669, (byte) 234854, (byte) 515257446, (byte) 27877988, (byte) 26445876, k52, (byte) 767861,
            k65, (byte) 244582, (byte) 7789156, (byte) 3895, (byte) 5257052, k60, k8, (byte) 302980454,
            (byte) 2743654, (byte) 16004405, (byte) 7260, k60, (byte) 2027887462, (byte) 126566, (byte) 108901,
            (byte) 100453, (byte) 2643292, (byte) 19979125, k65, (byte) 178337126, k64, (byte) 3425, k24,
            (byte) 7541, (byte) 249310822, (byte) 37218662, (byte) 30052, k67, (byte) 90059612, (byte) 65653, k66,
            (byte) 2890086, (byte) 58980, (byte) 6250340, (byte) 36579676, (byte) 96373, (byte) 42178662,
            (byte) 12371046, (byte) 3170, (byte) 227014711, (byte) 63324, (byte) 3704949, (byte) 823654,
            (byte) 31511398, (byte) 1409057121, (byte) 64463408, (byte) 855900, (byte) 90741, (byte) 203878,
            (byte) 7150182, (byte) 5349986, (byte) 172641, (byte) 22620, (byte) 1141, (byte) 63629158,
            (byte) 28269158, (byte) 2403, (byte) 9830, (byte) 133125468, (byte) 31349, (byte) 9755494, k66,
            (byte) 166335076, (byte) 68196, k52, (byte) 163050613, k64, (byte) 6919270, (byte) 7777,
            (byte) 97168738, (byte) 127580, (byte) 20597, k8, (byte) 22337638, (byte) 97, (byte) 2148,
            (byte) 17658716, (byte) 11564405, (byte) 846694, (byte) 325734, (byte) 24934, (byte) 26198837,
            (byte) 9820, k60, (byte) 185786982, (byte) 29742694, k61, (byte) 6649398, (byte) 259131228,
            (byte) 57205, (byte) 15783526, k8, (byte) 3837539, (byte) 170293, (byte) 1060207964, (byte) 1667341173,
            k68, (byte) 426854, (byte) 3336294, (byte) 19298, k18, k69, (byte) 227636838, (byte) 30054,
            (byte) 1322340, (byte) 3381, k52, (byte) 1653, (byte) 2918, (byte) 1021286, (byte) 99, (byte) 1056867,
            k18, k63, k65, (byte) 7526, (byte) 356, (byte) 626021, k52, k69, (byte) 213606, k59, (byte) 40036,
            (byte) 14131, (byte) 27996, (byte) 117365, (byte) 177510, (byte) 425574, (byte) 23395, (byte) 2405,
            (byte) 264091228, (byte) 1036379253, (byte) 2258790, (byte) 867999846, (byte) 15252582, (byte) 5307749,
            (byte) 293980, (byte) 455029, (byte) 1018214, k8, (byte) 55142, (byte) 1588, (byte) 255068, (byte) 1397,
            k8, k32, (byte) 39013, (byte) 6758, (byte) 350041948, (byte) 1624058997, (byte) 542229094, (byte) 13414,
            (byte) 4312420, (byte) 65072, (byte) 27808860, (byte) 464455029, (byte) 755046, (byte) 300206182, k70,
            (byte) 2040313910, (byte) 44380, (byte) 4680565, (byte) 1894, (byte) 5990, (byte) 23056996,
            (byte) 1017289010, (byte) 243548, (byte) 4088437, k8, (byte) 19558, (byte) 359014, (byte) 4406,
            (byte) 5724, (byte) 1900149, (byte) 15462, (byte) 452569702, (byte) 1125, (byte) 50, (byte) 114524,
            (byte) 4141173, (byte) 175718, k65, (byte) 23142, (byte) 3634, k62, (byte) 8821, (byte) 6695270, k65,
            (byte) 205668, (byte) 2903856, (byte) 1903452, k69, (byte) 5877094, (byte) 108390, (byte) 254788196,
            (byte) 47465521, k52, (byte) 1480309, k8, (byte) 414822, k70, (byte) 52, (byte) 58925916, (byte) 26485,
            (byte) 93286, (byte) 240742, k65, (byte) 2104, (byte) 3468124, (byte) 33262709, k65, (byte) 563558,
            (byte) 1530726, (byte) 11601721, (byte) 558684, k60, (byte) 22499942, (byte) 21530726, (byte) 328547,
            k8, (byte) 1372, (byte) 97655413, k64, (byte) 1707622, (byte) 442119524, (byte) 901168, (byte) 50268,
            k60, k68, (byte) 16998, (byte) 2146, (byte) 18962020, (byte) 804700, (byte) 13159029, (byte) 11706982,
            (byte) 44844646, (byte) 424372066, (byte) 23140, (byte) 138626908, (byte) 10821749, (byte) 1847631206,
            (byte) 12390, (byte) 453291362, (byte) 1628726, (byte) 251723868, (byte) 5824885, (byte) 94054, k8,
            (byte) 33950309, k66, (byte) 9308, (byte) 115706741, (byte) 2430822, (byte) 95208294, (byte) 983787320,
            (byte) 5473, (byte) 17500, k63, (byte) 426598, (byte) 2150, (byte) 7808358, (byte) 86502243,
            (byte) 47708, (byte) 2421, k8, (byte) 455172710, (byte) 2010470, (byte) 5218, (byte) 1395037276,
            (byte) 10357, (byte) 64102, (byte) 4286310, (byte) 10340, (byte) 868, (byte) 198997340, (byte) 25846645,
            (byte) 57446, (byte) 7333478, (byte) 241251, (byte) 1584, (byte) 2140, (byte) 319861, k59,
            (byte) 216934, (byte) 3428, (byte) 72978994, (byte) 234076, (byte) 8056949, (byte) 22484838,
            (byte) 2035046, (byte) 120934, (byte) 48859699, (byte) 18780, (byte) 138613, (byte) 954470,
            (byte) 19245926, (byte) 4965, (byte) 1593, (byte) 124224604, (byte) 24487285, (byte) 32944230,
            (byte) 433617510, (byte) 4966, (byte) 37959221, (byte) 142428, (byte) 89205, (byte) 150374, k8,
            (byte) 829247333, k67, (byte) 23904348, (byte) 24683893, (byte) 101414758, (byte) 60006,
            (byte) 94888036, (byte) 768312, (byte) 3643228, k60, (byte) 2226278, (byte) 19466086, (byte) 2147,
            (byte) 213632561, k18, (byte) 123445621, (byte) 7990886, k8, (byte) 850788, (byte) 183637298,
            (byte) 12892, (byte) 12149, (byte) 17925990, (byte) 3759974, (byte) 3115366, (byte) 54, k62,
            (byte) 98421, (byte) 14686054, (byte) 118449510, (byte) 34405, (byte) 70757426};
      // A fresh String is decoded on every call, and with an array this long that cost repeats
      // each time. Nothing is cached, so callers that need the text often should hold onto it.
      return new String(bytes, Charsets.UTF_8);
   }
}
