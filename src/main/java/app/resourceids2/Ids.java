package app.resourceids2;

/**
 * View ids that are static but not final, so each read fetches the current value and any code can
 * reassign one. Fields are ordered by name, not by value, so looking up a name from a value means
 * searching the whole class.
 */
public final class Ids {

   /**
    * The digit suffix is only part of the name. idA, idA0 and idA1 hold unrelated values, and no
    * value can be derived from another.
    */
   public static int idA = 0x7f0b03c6;

   public static int idA0 = 0x7f0b0f79;

   public static int idA1 = 0x7f0b1671;

   public static int idB = 0x7f0b0481;

   public static int idB0 = 0x7f0b0f7a;

   public static int idB1 = 0x7f0b1672;

   public static int idC = 0x7f0b049a;

   public static int idC0 = 0x7f0b0f96;

   public static int idC1 = 0x7f0b1684;

   public static int idD = 0x7f0b04ff;

   public static int idD0 = 0x7f0b0f97;

   public static int idD1 = 0x7f0b1685;

   public static int idE = 0x7f0b0501;

   public static int idE0 = 0x7f0b0fa2;

   public static int idE1 = 0x7f0b168f;

   public static int idF = 0x7f0b0503;

   public static int idF0 = 0x7f0b0fa3;

   public static int idF1 = 0x7f0b1690;

   public static int idG = 0x7f0b0504;

   public static int idG0 = 0x7f0b0fca;

   public static int idG1 = 0x7f0b1691;

   public static int idH = 0x7f0b0505;

   public static int idH0 = 0x7f0b0fe1;

   public static int idH1 = 0x7f0b16aa;

   public static int idI = 0x7f0b051e;

   public static int idI0 = 0x7f0b0fe2;

   public static int idI1 = 0x7f0b16ab;

   public static int idJ = 0x7f0b051f;

   public static int idJ0 = 0x7f0b0fe3;

   public static int idJ1 = 0x7f0b173f;

   public static int idK = 0x7f0b0520;

   public static int idK0 = 0x7f0b0fe5;

   public static int idK1 = 0x7f0b1833;

   public static int idL = 0x7f0b05c7;

   public static int idL0 = 0x7f0b0ffa;

   public static int idL1 = 0x7f0b186a;

   public static int idM = 0x7f0b07b8;

   public static int idM0 = 0x7f0b0fff;

   public static int idM1 = 0x7f0b186b;

   public static int idN = 0x7f0b07b9;

   public static int idN0 = 0x7f0b1030;

   public static int idN1 = 0x7f0b186c;

   public static int idO = 0x7f0b07cd;

   public static int idO0 = 0x7f0b1031;

   public static int idO1 = 0x7f0b186d;

   public static int idP = 0x7f0b0945;

   public static int idP0 = 0x7f0b1032;

   public static int idP1 = 0x7f0b186e;

   public static int idQ = 0x7f0b0947;

   public static int idQ0 = 0x7f0b1033;

   public static int idQ1 = 0x7f0b186f;

   public static int idR = 0x7f0b0948;

   public static int idR0 = 0x7f0b1034;

   public static int idR1 = 0x7f0b1870;

   public static int idS = 0x7f0b0949;

   public static int idS0 = 0x7f0b1035;

   public static int idS1 = 0x7f0b1871;

   public static int idT = 0x7f0b094a;

   public static int idT0 = 0x7f0b1037;

   public static int idT1 = 0x7f0b1872;

   public static int idU = 0x7f0b094b;

   public static int idU0 = 0x7f0b1038;

   public static int idU1 = 0x7f0b1873;

   public static int idV = 0x7f0b094c;

   public static int idV0 = 0x7f0b1039;

   public static int idV1 = 0x7f0b1874;

   public static int idW = 0x7f0b094d;

   public static int idW0 = 0x7f0b103a;

   public static int idW1 = 0x7f0b19f2;

   public static int idX = 0x7f0b094e;

   public static int idX0 = 0x7f0b1040;

   public static int idX1 = 0x7f0b19f4;

   public static int idY = 0x7f0b0954;

   public static int idY0 = 0x7f0b1045;

   public static int idY1 = 0x7f0b1a15;

   public static int idZ = 0x7f0b0955;

   public static int idZ0 = 0x7f0b1046;

   public static int idZ1 = 0x7f0b1a16;

   /**
    * Java names are case-sensitive, so ida and idA are separate fields holding different ids. A
    * slip in case still compiles and makes findViewById return another view or null.
    */
   public static int ida = 0x7f0b0170;

   public static int ida0 = 0x7f0b0977;

   public static int ida1 = 0x7f0b10dd;

   /**
    * ida2 is the only name with the suffix 2; no other letter has one.
    */
   public static int ida2 = 0x7f0b1ad1;

   public static int idb = 0x7f0b01b5;

   public static int idb0 = 0x7f0b0978;

   public static int idb1 = 0x7f0b10de;

   public static int idc = 0x7f0b01d8;

   public static int idc0 = 0x7f0b0979;

   public static int idc1 = 0x7f0b10df;

   public static int idd = 0x7f0b01d9;

   public static int idd0 = 0x7f0b097a;

   public static int idd1 = 0x7f0b10e0;

   public static int ide = 0x7f0b01da;

   public static int ide0 = 0x7f0b097b;

   public static int ide1 = 0x7f0b10e1;

   public static int idf = 0x7f0b01db;

   public static int idf0 = 0x7f0b097c;

   public static int idf1 = 0x7f0b10e2;

   public static int idg = 0x7f0b01dc;

   public static int idg0 = 0x7f0b098a;

   public static int idg1 = 0x7f0b10e3;

   public static int idh = 0x7f0b01e0;

   public static int idh0 = 0x7f0b09e4;

   public static int idh1 = 0x7f0b10e4;

   public static int idi = 0x7f0b01e2;

   public static int idi0 = 0x7f0b09fb;

   public static int idi1 = 0x7f0b10e5;

   public static int idj = 0x7f0b01e3;

   public static int idj0 = 0x7f0b0a0c;

   public static int idj1 = 0x7f0b10e6;

   public static int idk = 0x7f0b01e4;

   public static int idk0 = 0x7f0b0a0e;

   public static int idk1 = 0x7f0b10e7;

   public static int idl = 0x7f0b01e5;

   public static int idl0 = 0x7f0b0a6f;

   public static int idl1 = 0x7f0b113f;

   public static int idm = 0x7f0b01e6;

   public static int idm0 = 0x7f0b0a7f;

   public static int idm1 = 0x7f0b1140;

   public static int idn = 0x7f0b01e7;

   public static int idn0 = 0x7f0b0a81;

   public static int idn1 = 0x7f0b1141;

   public static int ido = 0x7f0b01e8;

   public static int ido0 = 0x7f0b0bf2;

   public static int ido1 = 0x7f0b141c;

   public static int idp = 0x7f0b01e9;

   public static int idp0 = 0x7f0b0bf3;

   public static int idp1 = 0x7f0b141d;

   public static int idq = 0x7f0b01ea;

   public static int idq0 = 0x7f0b0bf9;

   public static int idq1 = 0x7f0b141f;

   public static int idr = 0x7f0b01eb;

   public static int idr0 = 0x7f0b0c19;

   public static int idr1 = 0x7f0b1420;

   public static int ids = 0x7f0b01ec;

   public static int ids0 = 0x7f0b0d3e;

   public static int ids1 = 0x7f0b1421;

   public static int idt = 0x7f0b01ed;

   public static int idt0 = 0x7f0b0e5f;

   public static int idt1 = 0x7f0b144e;

   public static int idu = 0x7f0b0203;

   public static int idu0 = 0x7f0b0e60;

   public static int idu1 = 0x7f0b145a;

   public static int idv = 0x7f0b0210;

   public static int idv0 = 0x7f0b0e61;

   public static int idv1 = 0x7f0b145f;

   public static int idw = 0x7f0b025e;

   public static int idw0 = 0x7f0b0e62;

   public static int idw1 = 0x7f0b1460;

   public static int idx = 0x7f0b0368;

   public static int idx0 = 0x7f0b0ec2;

   public static int idx1 = 0x7f0b1529;

   public static int idy = 0x7f0b03bd;

   public static int idy0 = 0x7f0b0ec3;

   public static int idy1 = 0x7f0b166e;

   public static int idz = 0x7f0b03bf;

   public static int idz0 = 0x7f0b0f29;

   public static int idz1 = 0x7f0b166f;
    public static int headerIcon = com.calnono.one.pl.app.R.id.header_icon;
    public static int editTitleLeadingIcon = com.calnono.one.pl.app.R.id.edit_title_leading_icon;
    public static int editInputText = com.calnono.one.pl.app.R.id.edit_input_text;
    public static int editTitleText = com.calnono.one.pl.app.R.id.edit_title_text;
    public static int descriptionText = com.calnono.one.pl.app.R.id.description_text;
    public static int hintText = com.calnono.one.pl.app.R.id.hint_text;
    public static int editButton = com.calnono.one.pl.app.R.id.edit_button;
    public static int amountSeekBar = com.calnono.one.pl.app.R.id.amount_seek_bar;
    public static int amountText = com.calnono.one.pl.app.R.id.amount_text;
    public static int guideline = com.calnono.one.pl.app.R.id.guideline;
}
