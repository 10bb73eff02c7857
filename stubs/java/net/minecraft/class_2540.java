// Stand-in for Minecraft's PacketByteBuf (net.minecraft.network.PacketByteBuf): VarInts, strings and enums over a netty buffer.
package net.minecraft;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.DuplicatedByteBuf;
import java.nio.charset.StandardCharsets;

// Netty's plain wrapper is package-private; a duplicate shares the parent's bytes with its own indexes.
@SuppressWarnings("deprecation")
public class class_2540 extends DuplicatedByteBuf {
    public class_2540(ByteBuf parent) {
        super(parent);
    }

    public int method_10816() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            if (shift >= 35) {
                throw new IllegalStateException("VarInt too big");
            }
            byte b = readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
    }

    public class_2540 method_10804(int value) {
        while ((value & ~0x7F) != 0) {
            writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        writeByte(value);
        return this;
    }

    public String method_10800(int maxLength) {
        int length = method_10816();
        if (length < 0 || length > maxLength * 4) {
            // Throws IllegalStateException here; Minecraft's buffer throws netty's
            // DecoderException for an over-long string.
            throw new IllegalStateException("String of " + length + " bytes is longer than allowed " + maxLength * 4);
        }
        String string = toString(readerIndex(), length, StandardCharsets.UTF_8);
        readerIndex(readerIndex() + length);
        if (string.length() > maxLength) {
            throw new IllegalStateException("String of " + string.length() + " chars is longer than allowed " + maxLength);
        }
        return string;
    }

    public String method_19772() {
        return method_10800(32767);
    }

    public class_2540 method_10814(String string) {
        return method_10788(string, 32767);
    }

    public class_2540 method_10788(String string, int maxLength) {
        if (string.length() > maxLength) {
            // Throws IllegalStateException here; Minecraft throws netty's EncoderException.
            throw new IllegalStateException("String of " + string.length() + " chars is longer than allowed " + maxLength);
        }
        byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
        method_10804(bytes.length);
        writeBytes(bytes);
        return this;
    }

    public <T extends Enum<T>> T method_10818(Class<T> enumClass) {
        return enumClass.getEnumConstants()[method_10816()];
    }

    public class_2540 method_10817(Enum<?> value) {
        return method_10804(value.ordinal());
    }
}
