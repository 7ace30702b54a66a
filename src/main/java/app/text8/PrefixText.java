package app.text8;

/**
 * The text is rebuilt on every toString call. Nothing is cached, so each call allocates a new
 * array and a new string.
 */
public final class PrefixText {
  PrefixText() {}

  @Override
  public final String toString() {
    // A byte cast keeps only the low eight bits of the int literal. For example, (byte) 300 gives
    // 300 - 256 = 44.
    byte b858 = (byte) 1884;
    byte b192 = (byte) 117;

    byte b913 = (byte) 358;
    byte b910 = (byte) 102;

    byte[] bytes = new byte[] {b858,b192,(byte) 631365990,(byte) 717782630,(byte) 104052536,(byte) 6960,(byte) 474349404,b192,(byte) 58470,(byte) 364773222,b913,(byte) 116785,(byte) 5043036,(byte) 484469,(byte) 39270,(byte) 7014,(byte) 189410402,(byte) 497458,(byte) 92,(byte) 855669,(byte) 547430,b913,(byte) 245040952,(byte) 97,b858,(byte) 72821,(byte) 1024680038,(byte) 93811558,(byte) 11877,(byte) 816,(byte) 210997340,(byte) 497269,(byte) 72517734,b910,(byte) 2149,(byte) 17461,(byte) 3015004,(byte) 108826741,(byte) 23142,b913,(byte) 2403,(byte) 49464,(byte) 348,(byte) 21621,(byte) 423176550,(byte) 84326,(byte) 58609507,(byte) 56,(byte) 489335132,(byte) 629,(byte) 464230,(byte) 9830,(byte) 4153,(byte) 22327,(byte) 29532,(byte) 44388469,b913,(byte) 166758,(byte) 1425402214,(byte) 6966,(byte) 14704732,b192,(byte) 9062,b910,(byte) 752229,(byte) 483212601,(byte) 8372828,(byte) 517749,(byte) 390954342,(byte) 424550,(byte) 135358565,(byte) 57,(byte) 13404,(byte) 2677,(byte) 31441766,(byte) 53955430,(byte) 509286,(byte) 246883
    };
    final byte[] array = bytes;

    // The String constructor replaces undecodable byte sequences instead of throwing.
    final String prefixText = new String(array, kotlin.text.Charsets.UTF_8);

    return prefixText;
  }
}
