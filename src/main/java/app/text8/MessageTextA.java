/*
 * Produces a fixed string on demand. toString casts each int literal to byte, which keeps only its
 * low 8 bits, and decodes the resulting 60 bytes.
 */
package app.text8;

final class MessageTextA {
    @Override
    public final String toString() {
        byte[] d = {
                (byte) 1979484, (byte) 208166005, (byte) 645734, (byte) 1821950054, (byte) 77368,
                (byte) 13366, (byte) 92, (byte) 1615477, (byte) 64102, (byte) 53606,
                (byte) 55314278, (byte) 3419699, (byte) 14428, (byte) 3701, (byte) 402022,
                (byte) 803770982, (byte) 179809, (byte) 17975, (byte) 41564, (byte) 28230773,
                (byte) 13158, (byte) 959590, (byte) 27796323, (byte) 2361, (byte) 3655516,
                (byte) 1897333, (byte) 867686, (byte) 7270, (byte) 118489443, (byte) 81974,
                (byte) 15082844, (byte) 47733, (byte) 256614, (byte) 77541222, (byte) 35663972,
                (byte) 20837, (byte) 153436, (byte) 9077, (byte) 6709094, (byte) 77759078,
                (byte) 357, (byte) 2689635, (byte) 92482396, (byte) 10101, (byte) 8208742,
                (byte) 1933926, (byte) 3897, (byte) 120933, (byte) 12636, (byte) 2109813,
                (byte) 1079654, (byte) 628326, (byte) 6658104, (byte) 629556786, (byte) 5212,
                (byte) 59215733, (byte) 6958182, (byte) 67686, (byte) 14479969, (byte) 3896
        };
        // new String(byte[]) uses the JVM's default charset, unlike the sibling classes that name
        // UTF-8, so the text can differ where that default is not UTF-8. Nothing is cached, and
        // each call builds a new array and string.
        return new String(d);
    }
}
