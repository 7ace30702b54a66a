package app.text11;

import pl.tallatia.sdk.mdes.mc.facade.model.McbpCardState;

/**
 * Every code is computed once, during enum class initialization. If the decoding throws there, the
 * enum class fails to initialize and no constant is usable.
 */
public enum CardState2 {
   INACTIVE(StringDecoder.xorDecode(StringDecoder.unescapeUnicode(new DescriptionTextB().toString()))),
   ACTIVE(StringDecoder.xorDecode(StringDecoder.unescapeUnicode(new ConstantTextThree().toString()))),
   SUSPENDED(StringDecoder.xorDecode(StringDecoder.unescapeUnicode(new ByteTextGamma().toString()))),
   DELETED(StringDecoder.xorDecode(StringDecoder.unescapeUnicode(new DescriptionTextF().toString()))),
   UNKNOWN(StringDecoder.xorDecode(StringDecoder.unescapeUnicode(new TokenLiteralTwo().toString())));

   private final String code;

   /**
    * Any exception, including one from a null code field, is swallowed and yields UNKNOWN. A null
    * argument matches no constant. If two codes are equal, the first declared constant wins.
    */
   public static CardState2 fromCode(String code) {
      try {
         for (CardState2 state : values()) {
            if (state.code.equals(code)) {
               return state;
            }
         }
      } catch (Exception e) {
      }
      return UNKNOWN;
   }

   public static CardState2 fromMcbpState(McbpCardState mcbpState) {
      switch (mcbpState) {
         case NOT_ACTIVATED:
            return INACTIVE;
         case ACTIVATED:
            return ACTIVE;
         case SUSPENDED:
            return SUSPENDED;
         case MARKED_FOR_DELETION:
            return DELETED;
         case UNKNOWN:
            return UNKNOWN;
         // Any state not listed above also maps to UNKNOWN.
         default:
            return UNKNOWN;
      }
   }

   public final String getCode() {
      return this.code;
   }

   private CardState2(String code) {
      this.code = code;
   }

   public static CardState2[] valuesCopy() {
      return values().clone();
   }
}
