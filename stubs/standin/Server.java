package standin;

import java.io.*;
import net.minecraft.class_2540;

/** Stand-in for the game's server: prints the six wire fields of each payload it receives. */
public final class Server {

    private Server() {}

    public static void receive(final String channel, final class_2540 buf) {
        final byte[] bytes = new byte[buf.readableBytes()];
        buf.method_52979(bytes);
        final DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
        try {
            final String line = "server <- " + channel + " source=" + in.readByte() + " item=" + in.readUTF() + " amount="
                + in.readInt() + " display=\"" + in.readUTF() + "\" mmoType=\"" + in.readUTF() + "\" mmoId=\"" + in.readUTF() + "\"";
            if (in.available() > 0) {
                throw new IOException(in.available() + " bytes after the six fields");
            }
            System.out.println(line);
        } catch (final IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
