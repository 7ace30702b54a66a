package app.resources5;

// Holds generated resource identifiers.
public final class ResourceIds2 {

  /**
   * Every field here is public, static and not final, so any code can reassign it. Each read sees
   * whatever value is current at that moment. Callers read the field at run time rather than
   * having the number copied into their own code, so a changed value reaches them without
   * recompiling.
   */
  public static int resourceIdU8 = 2132018224;
  
  /**
   * None of these fields is volatile, and nothing here synchronizes. If one thread reassigns an
   * id, the language does not guarantee that another thread sees the new value.
   */
  public static int resourceIdU80 = 2132026534;
  
  public static int resourceIdU9 = 2132018288;
  
  /**
   * None of these is a constant expression, so none can be used as a case label in a switch
   * statement. Callers must compare them with if and == instead.
   */
  public static int resourceIdU90 = 2132026716;
  
  public static int resourceIdUA = 2132022884;
  
  public static int resourceIdUA0 = 2132030724;
  
  public static int resourceIdUB = 2132023136;
  
  public static int resourceIdUB0 = 2132030832;
  
  public static int resourceIdUC = 2132023360;
  
  public static int resourceIdUC0 = 2132030922;
  
  public static int resourceIdUD = 2132023475;
  
  public static int resourceIdUD0 = 2132031055;
  
  public static int resourceIdUE = 2132023599;
  
  public static int resourceIdUE0 = 2132031171;
  
  public static int resourceIdUF = 2132023735;
  
  public static int resourceIdUG = 2132023797;
  
  public static int resourceIdUH = 2132024073;
  
  public static int resourceIdUI = 2132024185;
  
  public static int resourceIdUJ = 2132024261;
  
  public static int resourceIdUK = 2132024359;
  
  public static int resourceIdUL = 2132024450;
  
  public static int resourceIdUM = 2132024541;
  
  public static int resourceIdUN = 2132024635;
  
  public static int resourceIdUO = 2132024744;
  
  public static int resourceIdUP = 2132024819;
  
  public static int resourceIdUQ = 2132024884;
  
  public static int resourceIdUR = 2132024945;
  
  public static int resourceIdUS = 2132025006;
  
  public static int resourceIdUT = 2132025074;
  
  public static int resourceIdUU = 2132025141;
  
  public static int resourceIdUV = 2132025215;
  
  public static int resourceIdUW = 2132025273;
  
  public static int resourceIdUX = 2132025350;
  
  public static int resourceIdUY = 2132025482;
  
  public static int resourceIdUZ = 2132025608;
  
  /**
   * Lowercase suffixes sort after every uppercase one in this listing. That is why resourceIdUa
   * follows resourceIdUZ here, although its value, 2132018841, is 6767 smaller than resourceIdUZ's
   * 2132025608.
   */
  public static int resourceIdUa = 2132018841;
  
  public static int resourceIdUa0 = 2132026779;
  
  public static int resourceIdUb = 2132018918;
  
  public static int resourceIdUb0 = 2132026854;
  
  public static int resourceIdUc = 2132019068;
  
  public static int resourceIdUc0 = 2132026961;
  
  public static int resourceIdUd = 2132019257;
  
  public static int resourceIdUd0 = 2132027055;
  
  public static int resourceIdUe = 2132019353;
  
  public static int resourceIdUe0 = 2132027116;
  
  public static int resourceIdUf = 2132019496;
  
  public static int resourceIdUf0 = 2132027270;
  
  public static int resourceIdUg = 2132019714;
  
  public static int resourceIdUg0 = 2132027544;
  
  public static int resourceIdUh = 2132019937;
  
  public static int resourceIdUh0 = 2132027859;
  
  public static int resourceIdUi = 2132020061;
  
  public static int resourceIdUi0 = 2132027957;
  
  public static int resourceIdUj = 2132020184;
  
  public static int resourceIdUj0 = 2132028163;
  
  public static int resourceIdUk = 2132020323;
  
  public static int resourceIdUk0 = 2132028239;
  
  public static int resourceIdUl = 2132020416;
  
  public static int resourceIdUl0 = 2132028339;
  
  public static int resourceIdUm = 2132020700;
  
  public static int resourceIdUm0 = 2132028438;
  
  public static int resourceIdUn = 2132020954;
  
  public static int resourceIdUn0 = 2132028525;
  
  public static int resourceIdUo = 2132021047;
  
  public static int resourceIdUo0 = 2132028878;
  
  public static int resourceIdUp = 2132021153;
  
  public static int resourceIdUp0 = 2132029109;
  
  public static int resourceIdUq = 2132021253;
  
  public static int resourceIdUq0 = 2132029443;
  
  public static int resourceIdUr = 2132021336;
  
  public static int resourceIdUr0 = 2132029586;
  
  public static int resourceIdUs = 2132021430;
  
  public static int resourceIdUs0 = 2132029731;
  
  public static int resourceIdUt = 2132021515;
  
  public static int resourceIdUt0 = 2132029846;
  
  public static int resourceIdUu = 2132021586;
  
  public static int resourceIdUu0 = 2132029942;
  
  public static int resourceIdUv = 2132021737;
  
  public static int resourceIdUv0 = 2132030145;
  
  public static int resourceIdUw = 2132022232;
  
  public static int resourceIdUw0 = 2132030249;
  
  public static int resourceIdUx = 2132022334;
  
  public static int resourceIdUx0 = 2132030365;
  
  public static int resourceIdUy = 2132022409;
  
  public static int resourceIdUy0 = 2132030471;
  
  public static int resourceIdUz = 2132022576;
  
  public static int resourceIdUz0 = 2132030595;
  
  /**
   * Fields are listed in name order, not value order. This one, at 2132017215, is the smallest
   * value in the class, and the largest is resourceIdZE0 at 2132031260, a spread of 14045. All
   * values lie in that band.
   */
  public static int resourceIdV = 2132017215;
  
  public static int resourceIdV0 = 2132017395;
  
  public static int resourceIdV00 = 2132025723;
  
  public static int resourceIdV1 = 2132017500;
  
  public static int resourceIdV10 = 2132025818;
  
  public static int resourceIdV2 = 2132017655;
  
  public static int resourceIdV20 = 2132025931;
  
  public static int resourceIdV3 = 2132017753;
  
  public static int resourceIdV30 = 2132026005;
  
  public static int resourceIdV4 = 2132017843;
  
  public static int resourceIdV40 = 2132026073;
  
  public static int resourceIdV5 = 2132017950;
  
  public static int resourceIdV50 = 2132026185;
  
  public static int resourceIdV6 = 2132018052;
  
  public static int resourceIdV60 = 2132026403;
  
  public static int resourceIdV7 = 2132018147;
  
  public static int resourceIdV70 = 2132026481;
  
  /**
   * This value is exactly one more than resourceIdU8 (2132018224). The same offset of one recurs
   * between many names that differ only in their leading letter. A one-letter slip in a name still
   * compiles and still yields a number in the same band, so the class itself cannot catch it.
   */
  public static int resourceIdV8 = 2132018225;
  
  public static int resourceIdV80 = 2132026535;
  
  public static int resourceIdV9 = 2132018289;
  
  public static int resourceIdV90 = 2132026717;
  
  public static int resourceIdVA = 2132022886;
  
  public static int resourceIdVA0 = 2132030725;
  
  public static int resourceIdVB = 2132023176;
  
  public static int resourceIdVB0 = 2132030833;
  
  public static int resourceIdVC = 2132023361;
  
  public static int resourceIdVC0 = 2132030924;
  
  public static int resourceIdVD = 2132023484;
  
  public static int resourceIdVD0 = 2132031060;
  
  public static int resourceIdVE = 2132023600;
  
  public static int resourceIdVE0 = 2132031172;
  
  public static int resourceIdVF = 2132023736;
  
  public static int resourceIdVG = 2132023798;
  
  public static int resourceIdVH = 2132024074;
  
  public static int resourceIdVI = 2132024186;
  
  public static int resourceIdVJ = 2132024262;
  
  public static int resourceIdVK = 2132024360;
  
  public static int resourceIdVL = 2132024451;
  
  public static int resourceIdVM = 2132024542;
  
  public static int resourceIdVN = 2132024636;
  
  public static int resourceIdVO = 2132024745;
  
  public static int resourceIdVP = 2132024820;
  
  public static int resourceIdVQ = 2132024886;
  
  public static int resourceIdVR = 2132024946;
  
  public static int resourceIdVS = 2132025007;
  
  public static int resourceIdVT = 2132025075;
  
  public static int resourceIdVU = 2132025143;
  
  public static int resourceIdVV = 2132025216;
  
  public static int resourceIdVW = 2132025274;
  
  public static int resourceIdVX = 2132025351;
  
  public static int resourceIdVY = 2132025483;
  
  public static int resourceIdVZ = 2132025611;
  
  public static int resourceIdVa = 2132018842;
  
  public static int resourceIdVa0 = 2132026780;
  
  public static int resourceIdVb = 2132018920;
  
  public static int resourceIdVb0 = 2132026857;
  
  public static int resourceIdVc = 2132019070;
  
  public static int resourceIdVc0 = 2132026962;
  
  public static int resourceIdVd = 2132019258;
  
  public static int resourceIdVd0 = 2132027056;
  
  public static int resourceIdVe = 2132019360;
  
  public static int resourceIdVe0 = 2132027117;
  
  public static int resourceIdVf = 2132019497;
  
  public static int resourceIdVf0 = 2132027272;
  
  public static int resourceIdVg = 2132019717;
  
  public static int resourceIdVg0 = 2132027545;
  
  public static int resourceIdVh = 2132019938;
  
  public static int resourceIdVh0 = 2132027868;
  
  public static int resourceIdVi = 2132020062;
  
  public static int resourceIdVi0 = 2132027958;
  
  public static int resourceIdVj = 2132020185;
  
  public static int resourceIdVj0 = 2132028164;
  
  public static int resourceIdVk = 2132020324;
  
  public static int resourceIdVk0 = 2132028240;
  
  public static int resourceIdVl = 2132020418;
  
  public static int resourceIdVl0 = 2132028345;
  
  public static int resourceIdVm = 2132020701;
  
  public static int resourceIdVm0 = 2132028439;
  
  public static int resourceIdVn = 2132020955;
  
  public static int resourceIdVn0 = 2132028526;
  
  public static int resourceIdVo = 2132021048;
  
  public static int resourceIdVo0 = 2132028879;
  
  public static int resourceIdVp = 2132021156;
  
  public static int resourceIdVp0 = 2132029110;
  
  public static int resourceIdVq = 2132021255;
  
  public static int resourceIdVq0 = 2132029447;
  
  public static int resourceIdVr = 2132021337;
  
  public static int resourceIdVr0 = 2132029587;
  
  public static int resourceIdVs = 2132021432;
  
  public static int resourceIdVs0 = 2132029732;
  
  public static int resourceIdVt = 2132021516;
  
  public static int resourceIdVt0 = 2132029847;
  
  public static int resourceIdVu = 2132021587;
  
  public static int resourceIdVu0 = 2132029943;
  
  public static int resourceIdVv = 2132021749;
  
  public static int resourceIdVv0 = 2132030147;
  
  public static int resourceIdVw = 2132022237;
  
  public static int resourceIdVw0 = 2132030250;
  
  public static int resourceIdVx = 2132022335;
  
  public static int resourceIdVx0 = 2132030366;
  
  public static int resourceIdVy = 2132022412;
  
  public static int resourceIdVy0 = 2132030472;
  
  public static int resourceIdVz = 2132022583;
  
  public static int resourceIdVz0 = 2132030597;
  
  public static int resourceIdW = 2132017216;
  
  public static int resourceIdW0 = 2132017396;
  
  public static int resourceIdW00 = 2132025724;
  
  public static int resourceIdW1 = 2132017553;
  
  public static int resourceIdW10 = 2132025819;
  
  public static int resourceIdW2 = 2132017656;
  
  public static int resourceIdW20 = 2132025933;
  
  public static int resourceIdW3 = 2132017754;
  
  public static int resourceIdW30 = 2132026006;
  
  public static int resourceIdW4 = 2132017851;
  
  public static int resourceIdW40 = 2132026074;
  
  public static int resourceIdW5 = 2132017956;
  
  public static int resourceIdW50 = 2132026186;
  
  public static int resourceIdW6 = 2132018053;
  
  public static int resourceIdW60 = 2132026404;
  
  public static int resourceIdW7 = 2132018149;
  
  public static int resourceIdW70 = 2132026483;
  
  public static int resourceIdW8 = 2132018227;
  
  public static int resourceIdW80 = 2132026536;
  
  public static int resourceIdW9 = 2132018290;
  
  public static int resourceIdW90 = 2132026718;
  
  public static int resourceIdWA = 2132022887;
  
  public static int resourceIdWA0 = 2132030726;
  
  public static int resourceIdWB = 2132023177;
  
  public static int resourceIdWB0 = 2132030834;
  
  public static int resourceIdWC = 2132023364;
  
  public static int resourceIdWC0 = 2132030926;
  
  public static int resourceIdWD = 2132023485;
  
  public static int resourceIdWD0 = 2132031069;
  
  public static int resourceIdWE = 2132023601;
  
  public static int resourceIdWE0 = 2132031216;
  
  public static int resourceIdWF = 2132023737;
  
  public static int resourceIdWG = 2132023851;
  
  public static int resourceIdWH = 2132024075;
  
  public static int resourceIdWI = 2132024187;
  
  public static int resourceIdWJ = 2132024263;
  
  public static int resourceIdWK = 2132024363;
  
  public static int resourceIdWL = 2132024453;
  
  public static int resourceIdWM = 2132024543;
  
  public static int resourceIdWN = 2132024637;
  
  public static int resourceIdWO = 2132024746;
  
  public static int resourceIdWP = 2132024821;
  
  public static int resourceIdWQ = 2132024887;
  
  public static int resourceIdWR = 2132024948;
  
  public static int resourceIdWS = 2132025010;
  
  public static int resourceIdWT = 2132025076;
  
  public static int resourceIdWU = 2132025145;
  
  public static int resourceIdWV = 2132025218;
  
  public static int resourceIdWW = 2132025276;
  
  public static int resourceIdWX = 2132025353;
  
  public static int resourceIdWY = 2132025484;
  
  public static int resourceIdWZ = 2132025612;
  
  public static int resourceIdWa = 2132018843;
  
  public static int resourceIdWa0 = 2132026781;
  
  public static int resourceIdWb = 2132018922;
  
  public static int resourceIdWb0 = 2132026858;
  
  public static int resourceIdWc = 2132019091;
  
  public static int resourceIdWc0 = 2132026963;
  
  public static int resourceIdWd = 2132019259;
  
  public static int resourceIdWd0 = 2132027057;
  
  public static int resourceIdWe = 2132019361;
  
  public static int resourceIdWe0 = 2132027118;
  
  public static int resourceIdWf = 2132019498;
  
  public static int resourceIdWf0 = 2132027278;
  
  public static int resourceIdWg = 2132019718;
  
  public static int resourceIdWg0 = 2132027546;
  
  public static int resourceIdWh = 2132019939;
  
  public static int resourceIdWh0 = 2132027869;
  
  public static int resourceIdWi = 2132020063;
  
  public static int resourceIdWi0 = 2132027959;
  
  public static int resourceIdWj = 2132020193;
  
  public static int resourceIdWj0 = 2132028166;
  
  public static int resourceIdWk = 2132020325;
  
  public static int resourceIdWk0 = 2132028244;
  
  public static int resourceIdWl = 2132020419;
  
  public static int resourceIdWl0 = 2132028350;
  
  public static int resourceIdWm = 2132020702;
  
  public static int resourceIdWm0 = 2132028440;
  
  public static int resourceIdWn = 2132020956;
  
  public static int resourceIdWn0 = 2132028527;
  
  public static int resourceIdWo = 2132021049;
  
  public static int resourceIdWo0 = 2132028887;
  
  public static int resourceIdWp = 2132021157;
  
  public static int resourceIdWp0 = 2132029118;
  
  public static int resourceIdWq = 2132021257;
  
  public static int resourceIdWq0 = 2132029448;
  
  public static int resourceIdWr = 2132021345;
  
  public static int resourceIdWr0 = 2132029588;
  
  public static int resourceIdWs = 2132021433;
  
  public static int resourceIdWs0 = 2132029744;
  
  public static int resourceIdWt = 2132021518;
  
  public static int resourceIdWt0 = 2132029848;
  
  public static int resourceIdWu = 2132021589;
  
  public static int resourceIdWu0 = 2132029944;
  
  public static int resourceIdWv = 2132021750;
  
  public static int resourceIdWv0 = 2132030148;
  
  public static int resourceIdWw = 2132022238;
  
  public static int resourceIdWw0 = 2132030251;
  
  public static int resourceIdWx = 2132022336;
  
  public static int resourceIdWx0 = 2132030367;
  
  public static int resourceIdWy = 2132022414;
  
  public static int resourceIdWy0 = 2132030476;
  
  public static int resourceIdWz = 2132022586;
  
  public static int resourceIdWz0 = 2132030598;
  
  public static int resourceIdX = 2132017217;
  
  public static int resourceIdX0 = 2132017397;
  
  public static int resourceIdX00 = 2132025725;
  
  public static int resourceIdX1 = 2132017556;
  
  public static int resourceIdX10 = 2132025820;
  
  public static int resourceIdX2 = 2132017657;
  
  public static int resourceIdX20 = 2132025934;
  
  public static int resourceIdX3 = 2132017755;
  
  public static int resourceIdX30 = 2132026008;
  
  public static int resourceIdX4 = 2132017852;
  
  public static int resourceIdX40 = 2132026075;
  
  public static int resourceIdX5 = 2132017957;
  
  public static int resourceIdX50 = 2132026193;
  
  public static int resourceIdX6 = 2132018054;
  
  public static int resourceIdX60 = 2132026405;
  
  public static int resourceIdX7 = 2132018150;
  
  public static int resourceIdX70 = 2132026484;
  
  public static int resourceIdX8 = 2132018229;
  
  public static int resourceIdX80 = 2132026538;
  
  public static int resourceIdX9 = 2132018291;
  
  public static int resourceIdX90 = 2132026720;
  
  public static int resourceIdXA = 2132022888;
  
  public static int resourceIdXA0 = 2132030727;
  
  public static int resourceIdXB = 2132023178;
  
  public static int resourceIdXB0 = 2132030835;
  
  public static int resourceIdXC = 2132023368;
  
  public static int resourceIdXC0 = 2132030929;
  
  public static int resourceIdXD = 2132023486;
  
  public static int resourceIdXD0 = 2132031078;
  
  public static int resourceIdXE = 2132023602;
  
  public static int resourceIdXE0 = 2132031258;
  
  public static int resourceIdXF = 2132023738;
  
  public static int resourceIdXG = 2132023853;
  
  public static int resourceIdXH = 2132024076;
  
  public static int resourceIdXI = 2132024189;
  
  public static int resourceIdXJ = 2132024265;
  
  public static int resourceIdXK = 2132024364;
  
  public static int resourceIdXL = 2132024454;
  
  public static int resourceIdXM = 2132024544;
  
  public static int resourceIdXN = 2132024638;
  
  public static int resourceIdXO = 2132024747;
  
  public static int resourceIdXP = 2132024824;
  
  public static int resourceIdXQ = 2132024888;
  
  public static int resourceIdXR = 2132024949;
  
  public static int resourceIdXS = 2132025011;
  
  public static int resourceIdXT = 2132025077;
  
  public static int resourceIdXU = 2132025146;
  
  public static int resourceIdXV = 2132025220;
  
  public static int resourceIdXW = 2132025277;
  
  public static int resourceIdXX = 2132025354;
  
  public static int resourceIdXY = 2132025489;
  
  public static int resourceIdXZ = 2132025615;
  
  public static int resourceIdXa = 2132018844;
  
  public static int resourceIdXa0 = 2132026782;
  
  public static int resourceIdXb = 2132018923;
  
  public static int resourceIdXb0 = 2132026859;
  
  public static int resourceIdXc = 2132019115;
  
  public static int resourceIdXc0 = 2132026964;
  
  public static int resourceIdXd = 2132019260;
  
  public static int resourceIdXd0 = 2132027059;
  
  public static int resourceIdXe = 2132019362;
  
  public static int resourceIdXe0 = 2132027120;
  
  public static int resourceIdXf = 2132019501;
  
  public static int resourceIdXf0 = 2132027279;
  
  public static int resourceIdXg = 2132019734;
  
  public static int resourceIdXg0 = 2132027547;
  
  public static int resourceIdXh = 2132019941;
  
  public static int resourceIdXh0 = 2132027870;
  
  public static int resourceIdXi = 2132020064;
  
  public static int resourceIdXi0 = 2132027978;
  
  public static int resourceIdXj = 2132020194;
  
  public static int resourceIdXj0 = 2132028167;
  
  public static int resourceIdXk = 2132020326;
  
  public static int resourceIdXk0 = 2132028245;
  
  public static int resourceIdXl = 2132020455;
  
  public static int resourceIdXl0 = 2132028353;
  
  public static int resourceIdXm = 2132020703;
  
  public static int resourceIdXm0 = 2132028441;
  
  public static int resourceIdXn = 2132020958;
  
  public static int resourceIdXn0 = 2132028528;
  
  public static int resourceIdXo = 2132021051;
  
  public static int resourceIdXo0 = 2132028894;
  
  public static int resourceIdXp = 2132021161;
  
  public static int resourceIdXp0 = 2132029122;
  
  public static int resourceIdXq = 2132021258;
  
  public static int resourceIdXq0 = 2132029451;
  
  public static int resourceIdXr = 2132021350;
  
  public static int resourceIdXr0 = 2132029589;
  
  public static int resourceIdXs = 2132021434;
  
  public static int resourceIdXs0 = 2132029746;
  
  public static int resourceIdXt = 2132021519;
  
  public static int resourceIdXt0 = 2132029850;
  
  public static int resourceIdXu = 2132021590;
  
  public static int resourceIdXu0 = 2132029950;
  
  public static int resourceIdXv = 2132021752;
  
  public static int resourceIdXv0 = 2132030150;
  
  public static int resourceIdXw = 2132022240;
  
  public static int resourceIdXw0 = 2132030252;
  
  public static int resourceIdXx = 2132022338;
  
  public static int resourceIdXx0 = 2132030368;
  
  public static int resourceIdXy = 2132022417;
  
  public static int resourceIdXy0 = 2132030478;
  
  public static int resourceIdXz = 2132022587;
  
  public static int resourceIdXz0 = 2132030600;
  
  public static int resourceIdY = 2132017218;
  
  public static int resourceIdY0 = 2132017398;
  
  public static int resourceIdY00 = 2132025726;
  
  public static int resourceIdY1 = 2132017557;
  
  public static int resourceIdY10 = 2132025821;
  
  public static int resourceIdY2 = 2132017658;
  
  public static int resourceIdY20 = 2132025935;
  
  public static int resourceIdY3 = 2132017756;
  
  public static int resourceIdY30 = 2132026009;
  
  public static int resourceIdY4 = 2132017853;
  
  public static int resourceIdY40 = 2132026076;
  
  public static int resourceIdY5 = 2132017961;
  
  public static int resourceIdY50 = 2132026194;
  
  public static int resourceIdY6 = 2132018055;
  
  public static int resourceIdY60 = 2132026406;
  
  public static int resourceIdY7 = 2132018151;
  
  public static int resourceIdY70 = 2132026485;
  
  public static int resourceIdY8 = 2132018230;
  
  public static int resourceIdY80 = 2132026539;
  
  public static int resourceIdY9 = 2132018292;
  
  public static int resourceIdY90 = 2132026722;
  
  public static int resourceIdYA = 2132022889;
  
  public static int resourceIdYA0 = 2132030728;
  
  public static int resourceIdYB = 2132023179;
  
  public static int resourceIdYB0 = 2132030836;
  
  public static int resourceIdYC = 2132023370;
  
  public static int resourceIdYC0 = 2132030930;
  
  public static int resourceIdYD = 2132023487;
  
  public static int resourceIdYD0 = 2132031080;
  
  public static int resourceIdYE = 2132023603;
  
  public static int resourceIdYE0 = 2132031259;
  
  public static int resourceIdYF = 2132023741;
  
  public static int resourceIdYG = 2132023854;
  
  public static int resourceIdYH = 2132024077;
  
  public static int resourceIdYI = 2132024190;
  
  public static int resourceIdYJ = 2132024267;
  
  public static int resourceIdYK = 2132024365;
  
  public static int resourceIdYL = 2132024455;
  
  public static int resourceIdYM = 2132024545;
  
  public static int resourceIdYN = 2132024639;
  
  public static int resourceIdYO = 2132024748;
  
  public static int resourceIdYP = 2132024826;
  
  public static int resourceIdYQ = 2132024889;
  
  public static int resourceIdYR = 2132024950;
  
  public static int resourceIdYS = 2132025014;
  
  public static int resourceIdYT = 2132025079;
  
  public static int resourceIdYU = 2132025147;
  
  public static int resourceIdYV = 2132025221;
  
  public static int resourceIdYW = 2132025278;
  
  public static int resourceIdYX = 2132025355;
  
  public static int resourceIdYY = 2132025498;
  
  public static int resourceIdYZ = 2132025616;
  
  public static int resourceIdYa = 2132018845;
  
  public static int resourceIdYa0 = 2132026784;
  
  public static int resourceIdYb = 2132018924;
  
  public static int resourceIdYb0 = 2132026860;
  
  public static int resourceIdYc = 2132019136;
  
  public static int resourceIdYc0 = 2132026965;
  
  public static int resourceIdYd = 2132019261;
  
  public static int resourceIdYd0 = 2132027060;
  
  public static int resourceIdYe = 2132019364;
  
  public static int resourceIdYe0 = 2132027121;
  
  public static int resourceIdYf = 2132019502;
  
  public static int resourceIdYf0 = 2132027280;
  
  public static int resourceIdYg = 2132019738;
  
  public static int resourceIdYg0 = 2132027548;
  
  public static int resourceIdYh = 2132019958;
  
  public static int resourceIdYh0 = 2132027872;
  
  public static int resourceIdYi = 2132020065;
  
  public static int resourceIdYi0 = 2132027979;
  
  public static int resourceIdYj = 2132020199;
  
  public static int resourceIdYj0 = 2132028168;
  
  public static int resourceIdYk = 2132020327;
  
  public static int resourceIdYk0 = 2132028246;
  
  public static int resourceIdYl = 2132020472;
  
  public static int resourceIdYl0 = 2132028354;
  
  public static int resourceIdYm = 2132020704;
  
  public static int resourceIdYm0 = 2132028442;
  
  public static int resourceIdYn = 2132020959;
  
  public static int resourceIdYn0 = 2132028532;
  
  public static int resourceIdYo = 2132021054;
  
  public static int resourceIdYo0 = 2132028902;
  
  public static int resourceIdYp = 2132021162;
  
  public static int resourceIdYp0 = 2132029127;
  
  public static int resourceIdYq = 2132021261;
  
  public static int resourceIdYq0 = 2132029452;
  
  public static int resourceIdYr = 2132021351;
  
  public static int resourceIdYr0 = 2132029599;
  
  public static int resourceIdYs = 2132021441;
  
  public static int resourceIdYs0 = 2132029747;
  
  public static int resourceIdYt = 2132021520;
  
  public static int resourceIdYt0 = 2132029851;
  
  public static int resourceIdYu = 2132021591;
  
  public static int resourceIdYu0 = 2132029951;
  
  public static int resourceIdYv = 2132021754;
  
  public static int resourceIdYv0 = 2132030162;
  
  public static int resourceIdYw = 2132022245;
  
  public static int resourceIdYw0 = 2132030253;
  
  public static int resourceIdYx = 2132022339;
  
  public static int resourceIdYx0 = 2132030369;
  
  public static int resourceIdYy = 2132022418;
  
  public static int resourceIdYy0 = 2132030481;
  
  public static int resourceIdYz = 2132022588;
  
  public static int resourceIdYz0 = 2132030601;
  
  public static int resourceIdZ = 2132017220;
  
  public static int resourceIdZ0 = 2132017399;
  
  public static int resourceIdZ00 = 2132025727;
  
  public static int resourceIdZ1 = 2132017559;
  
  public static int resourceIdZ10 = 2132025822;
  
  public static int resourceIdZ2 = 2132017659;
  
  public static int resourceIdZ20 = 2132025936;
  
  public static int resourceIdZ3 = 2132017757;
  
  public static int resourceIdZ30 = 2132026012;
  
  public static int resourceIdZ4 = 2132017854;
  
  public static int resourceIdZ40 = 2132026077;
  
  public static int resourceIdZ5 = 2132017962;
  
  public static int resourceIdZ50 = 2132026197;
  
  public static int resourceIdZ6 = 2132018056;
  
  public static int resourceIdZ60 = 2132026407;
  
  public static int resourceIdZ7 = 2132018152;
  
  public static int resourceIdZ70 = 2132026486;
  
  public static int resourceIdZ8 = 2132018231;
  
  public static int resourceIdZ80 = 2132026540;
  
  public static int resourceIdZ9 = 2132018293;
  
  public static int resourceIdZ90 = 2132026723;
  
  public static int resourceIdZA = 2132022891;
  
  public static int resourceIdZA0 = 2132030730;
  
  public static int resourceIdZB = 2132023181;
  
  public static int resourceIdZB0 = 2132030837;
  
  public static int resourceIdZC = 2132023371;
  
  public static int resourceIdZC0 = 2132030931;
  
  public static int resourceIdZD = 2132023492;
  
  public static int resourceIdZD0 = 2132031082;
  
  public static int resourceIdZE = 2132023607;
  
  /**
   * This is the largest id here, at 2132031260. Only 15452387 separates it from Integer.MAX_VALUE
   * (2147483647). Adding any two of these ids wraps to a negative int, and so does adding an
   * offset above that headroom. Treat the values as opaque keys compared with ==, not as numbers
   * to do arithmetic on.
   */
  public static int resourceIdZE0 = 2132031260;
  
  public static int resourceIdZF = 2132023742;
  
  public static int resourceIdZG = 2132023855;
  
  public static int resourceIdZH = 2132024078;
  
  public static int resourceIdZI = 2132024193;
  
  public static int resourceIdZJ = 2132024268;
  
  public static int resourceIdZK = 2132024366;
  
  public static int resourceIdZL = 2132024456;
  
  public static int resourceIdZM = 2132024548;
  
  public static int resourceIdZN = 2132024640;
  
  public static int resourceIdZO = 2132024749;
  
  public static int resourceIdZP = 2132024827;
  
  public static int resourceIdZQ = 2132024890;
  
  public static int resourceIdZR = 2132024951;
  
  public static int resourceIdZS = 2132025015;
  
  public static int resourceIdZT = 2132025081;
  
  public static int resourceIdZU = 2132025148;
  
  public static int resourceIdZV = 2132025222;
  
  public static int resourceIdZW = 2132025279;
  
  public static int resourceIdZX = 2132025356;
  
  public static int resourceIdZY = 2132025502;
  
  public static int resourceIdZZ = 2132025617;
  
  public static int resourceIdZa = 2132018846;
  
  public static int resourceIdZa0 = 2132026785;
  
  public static int resourceIdZb = 2132018925;
  
  public static int resourceIdZb0 = 2132026862;
  
  public static int resourceIdZc = 2132019158;
  
  public static int resourceIdZc0 = 2132026966;
  
  public static int resourceIdZd = 2132019262;
  
  public static int resourceIdZd0 = 2132027061;
  
  public static int resourceIdZe = 2132019366;
  
  public static int resourceIdZe0 = 2132027122;
  
  public static int resourceIdZf = 2132019503;
  
  public static int resourceIdZf0 = 2132027282;
  
  public static int resourceIdZg = 2132019759;
  
  public static int resourceIdZg0 = 2132027549;
  
  public static int resourceIdZh = 2132019964;
  
  public static int resourceIdZh0 = 2132027873;
  
  public static int resourceIdZi = 2132020066;
  
  public static int resourceIdZi0 = 2132027980;
  
  public static int resourceIdZj = 2132020200;
  
  public static int resourceIdZj0 = 2132028169;
  
  public static int resourceIdZk = 2132020328;
  
  public static int resourceIdZk0 = 2132028248;
  
  public static int resourceIdZl = 2132020473;
  
  public static int resourceIdZl0 = 2132028355;
  
  public static int resourceIdZm = 2132020707;
  
  public static int resourceIdZm0 = 2132028446;
  
  public static int resourceIdZn = 2132020960;
  
  public static int resourceIdZn0 = 2132028535;
  
  public static int resourceIdZo = 2132021055;
  
  public static int resourceIdZo0 = 2132028910;
  
  public static int resourceIdZp = 2132021165;
  
  public static int resourceIdZp0 = 2132029129;
  
  public static int resourceIdZq = 2132021263;
  
  public static int resourceIdZq0 = 2132029463;
  
  public static int resourceIdZr = 2132021353;
  
  public static int resourceIdZr0 = 2132029600;
  
  public static int resourceIdZs = 2132021448;
  
  public static int resourceIdZs0 = 2132029748;
  
  public static int resourceIdZt = 2132021526;
  
  public static int resourceIdZt0 = 2132029852;
  
  public static int resourceIdZu = 2132021592;
  
  public static int resourceIdZu0 = 2132029952;
  
  public static int resourceIdZv = 2132021755;
  
  public static int resourceIdZv0 = 2132030165;
  
  public static int resourceIdZw = 2132022246;
  
  public static int resourceIdZw0 = 2132030254;
  
  public static int resourceIdZx = 2132022340;
  
  public static int resourceIdZx0 = 2132030375;
  
  public static int resourceIdZy = 2132022421;
  
  public static int resourceIdZy0 = 2132030486;
  
  public static int resourceIdZz = 2132022597;
  
  public static int resourceIdZz0 = 2132030609;
}
