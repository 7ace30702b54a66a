/*
 * Produces a fixed string from 18 int literals truncated to bytes.
 */
package app.text8;

final class MessageTextF {
    @Override
    public final String toString() {
        byte[] d = {
                (byte) 1979484, (byte) 208166005, (byte) 645734, (byte) 1821950054, (byte) 77368,
                (byte) 13414, (byte) 92, (byte) 1615477, (byte) 64102, (byte) 53606,
                (byte) 55314276, (byte) 3419746, (byte) 14428, (byte) 3701, (byte) 402022,
                (byte) 803770982, (byte) 179769, (byte) 17973
        };
        // Decodes with the JVM's default charset instead of naming one, so the result can vary
        // with that setting.
        return new String(d);
    }
}
