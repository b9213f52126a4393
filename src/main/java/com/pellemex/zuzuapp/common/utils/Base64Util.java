/*
 * Converts binary data to and from standard Base64 text using the A–Z, a–z, 0–9, '+', '/' alphabet
 * with '=' padding. A static initializer fills two lookup tables once. ENCODE_TABLE maps a 6-bit
 * value to its character, and DECODE_TABLE maps an ASCII code back to its value, with -1 marking
 * characters outside the alphabet. encode packs every 3 bytes into 4 characters and pads the final
 * short group. decode strips whitespace, checks the length and alphabet, unpacks 4 characters into
 * 3 bytes, and trims the result when the last group is padded; most malformed input makes it
 * return null.
 */
package com.pellemex.zuzuapp.common.utils;

/**
 * 提供Base64 encode/decode 功能
 */
public final class Base64Util {

    private static char PADDING_CHAR = '=';
    /**
     * Indexed by character code 0–127; holds the 6-bit value of each alphabet character and -1 for
     * every other code, so a lookup needs ch < 128 first.
     */
    private static byte[] DECODE_TABLE = new byte[128];
    /**
     * Indexed by a 6-bit value 0–63 and gives its Base64 character, e.g. 0 → 'A', 26 → 'a', 52 →
     * '0', 62 → '+'.
     */
    private static char[] ENCODE_TABLE = new char[64];

    static {
        int i;
        int j;

        // Every slot starts at -1 so that characters not assigned below, including '=', read as
        // outside the alphabet.
        for (i = 0; i < DECODE_TABLE.length; i++) {
            DECODE_TABLE[i] = (byte) -1;
        }

        // A-Z
        for (i = 'Z'; i >= 'A'; i--) {
            DECODE_TABLE[i] = (byte) (i - 'A');
        }

        // a-z
        for (i = 'z'; i >= 'a'; i--) {
            DECODE_TABLE[i] = (byte) (i - 'a' + 26);
        }

        // 0-9
        for (i = '9'; i >= '0'; i--) {
            DECODE_TABLE[i] = (byte) (i - '0' + 52);
        }

        // plus
        DECODE_TABLE['+'] = 62;

        // slash
        DECODE_TABLE['/'] = 63;

        // A-Z
        for (i = 0; i <= 25; i++) {
            ENCODE_TABLE[i] = (char) ('A' + i);
        }

        // a-z
        for (i = 26, j = 0; i <= 51; i++, j++) {
            ENCODE_TABLE[i] = (char) ('a' + j);
        }

        // 0-9
        for (i = 52, j = 0; i <= 61; i++, j++) {
            ENCODE_TABLE[i] = (char) ('0' + j);
        }

        // plus
        ENCODE_TABLE[62] = '+';

        // slash
        ENCODE_TABLE[63] = '/';

    }

    private static boolean isWhitespace(char ch) {
        return ch == ' ' || ch == '\r' || ch == '\n' || ch == '\t';
    }

    private static boolean isPadding(char ch) {
        return ch == PADDING_CHAR;
    }

    private static boolean isBase64Char(char ch) {
        // The ch < 128 test comes first so the index stays inside the 128-entry table; '=' fails
        // the second test because its slot stays -1.
        return ch < 128 && DECODE_TABLE[ch] != -1;
    }

    /**
     * Compacts the array in place by moving kept characters to the front, and returns how many
     * remain. Slots from that count onward keep stale characters, so callers must read only up to
     * it. Only space, CR, LF and tab are removed.
     */
    private static int removeWhitespace(char[] data) {
        if (data == null)
            return 0;

        // 删除所有的空格
        int newSize = 0;
        int len = data.length;
        for (int i = 0; i < len; i++) {
            if (!isWhitespace(data[i])) {
                data[newSize++] = data[i];
            }
        }
        return newSize;
    }

    /**
     * base64 encode
     *
     * @param originalData 原始的二进制数据
     * @return Base64编码后的数据
     */
    public static String encode(byte[] originalData) {
        if (originalData == null)
            return null;

        int originalBitSize = originalData.length * 8;
        if (originalBitSize == 0)
            return "";

        // 计算多余的位数，即原始数据位数除以24的余数
        int lack = originalBitSize % 24;

        // 原始数据中完整的24bit分组数
        int groups = originalBitSize / 24;

        // 计算编码后的数组长度
        int packetLen;
        // lack is always 0, 8 or 16 because the input is whole bytes, and any remainder costs a
        // full padded 4-character group. E.g. 4 bytes are 32 bits, giving groups 1 and lack 8, so
        // packetLen is 8.
        if (lack != 0) {
            packetLen = (groups + 1) * 4;
        } else {
            packetLen = groups * 4;
        }
        char[] packet = new char[packetLen];

        // 分组后的偏移量以及base64数组的偏移量
        int index_src = 0;
        int index_base64 = 0;

        for (int i = 0; i < groups; i++) {
            // 获取3个原始字节并构成一个24bit
            byte temp1 = originalData[index_src++];
            byte temp2 = originalData[index_src++];
            byte temp3 = originalData[index_src++];

            // Splits the 24 bits into four 6-bit values; the masks discard the sign extension that
            // >> applies to negative bytes. E.g. "Man" (0x4D 0x61 0x6E) gives 19, 22, 5 and 46,
            // i.e. "TWFu".
            byte temp1_part1 = (byte) (temp1 >> 2 & 0x3f);
            byte temp1_part2 = (byte) ((temp2 >> 4 & 0x0f) | ((temp1 & 0x03) << 4));
            byte temp1_part3 = (byte) ((temp3 >> 6 & 0x03) | ((temp2 & 0x0f) << 2));
            byte temp1_part4 = (byte) (temp3 & 0x3f);

            // 转换成base64的6bit一组
            packet[index_base64++] = ENCODE_TABLE[temp1_part1];
            packet[index_base64++] = ENCODE_TABLE[temp1_part2];
            packet[index_base64++] = ENCODE_TABLE[temp1_part3];
            packet[index_base64++] = ENCODE_TABLE[temp1_part4];
        }

        // 剩余8bit：输出2个字符并补2个'='
        // 剩余16bit：输出3个字符并补1个'='
        if (lack == 8) {
            // One leftover byte: its low 2 bits are shifted up to fill the second character, with
            // zeros below them. E.g. "M" gives 19 and 16, so the output is "TQ==".
            byte temp1 = originalData[index_src++];

            byte temp1_part1 = (byte) (temp1 >> 2 & 0x3f);
            byte temp1_part2 = (byte) ((temp1 & 0x03) << 4);
            packet[index_base64++] = ENCODE_TABLE[temp1_part1];
            packet[index_base64++] = ENCODE_TABLE[temp1_part2];


            packet[index_base64++] = PADDING_CHAR;
            packet[index_base64++] = PADDING_CHAR;

        } else if (lack == 16) {

            // Two leftover bytes give 16 bits: three characters, the last with its 2 low bits
            // zero, followed by one '='.
            byte temp1 = originalData[index_src++];
            byte temp2 = originalData[index_src++];

            byte temp1_part1 = (byte) (temp1 >> 2 & 0x3f);
            byte temp1_part2 = (byte) ((temp2 >> 4 & 0x0f) | ((temp1 & 0x03) << 4));
            byte temp1_part3 = (byte) ((temp2 & 0x0f) << 2);

            packet[index_base64++] = ENCODE_TABLE[temp1_part1];
            packet[index_base64++] = ENCODE_TABLE[temp1_part2];

            packet[index_base64++] = ENCODE_TABLE[temp1_part3];

            packet[index_base64++] = PADDING_CHAR;
        }

        return new String(packet);

    }

    /**
     * base64 decode
     *
     * @param encodeData base64后的数据
     * @return 原始的二进制数据
     */
    public static byte[] decode(String encodeData) {
        if (encodeData == null)
            return null;

        // Whitespace is removed from a copy of the string's characters, so line-wrapped input
        // still decodes; size is the count of characters kept.
        char[] packet = encodeData.toCharArray();
        int size = removeWhitespace(packet);

        // Only whole 4-character groups are accepted; e.g. 6 non-space characters return null.
        if (size % 4 != 0) {
            return null;
        }

        //分几组，每一组为4个编码字符，解码后为3个字节
        int groups = size / 4;
        // Empty or whitespace-only input yields an empty array, not null.
        if (groups == 0) {
            return new byte[0];
        }

        // Sized for unpadded data; the padded-tail branches below copy into a shorter array
        // instead.
        byte[] temp = new byte[groups * 3];

        int index_src = 0;
        int index_base64 = 0;

        //最后一组需要根据补位情况单独解析

        //前面groups-1组不含补位
        for (int i = 0; i < groups - 1; i++) {
            char ch0 = packet[index_base64++];
            char ch1 = packet[index_base64++];
            char ch2 = packet[index_base64++];
            char ch3 = packet[index_base64++];
            // Padding is only allowed in the last group, so an '=' here makes the input invalid.
            if (!isBase64Char(ch0) || !isBase64Char(ch1) || !isBase64Char(ch2) || !isBase64Char(ch3)) {
                return null;
            }

            // decode
            byte b0 = DECODE_TABLE[ch0];
            byte b1 = DECODE_TABLE[ch1];
            byte b2 = DECODE_TABLE[ch2];
            byte b3 = DECODE_TABLE[ch3];

            // Table values are 0–63, so these shifts see no sign bits; the byte casts drop any
            // bits above the low 8, as in b2 << 6.
            temp[index_src++] = (byte) (b0 << 2 | b1 >> 4);
            temp[index_src++] = (byte) ((b1 & 0xf) << 4 | b2 >> 2 & 0xf);
            temp[index_src++] = (byte) (b2 << 6 | b3);
        }

        //最后一组单独处理
        byte tail_1;
        byte tail_2;

        char ch0 = packet[index_base64++];
        char ch1 = packet[index_base64++];
        char ch2 = packet[index_base64++];
        char ch3 = packet[index_base64++];

        if (isBase64Char(ch0) && isBase64Char(ch1) && isBase64Char(ch2) && isBase64Char(ch3)) {
            //四个字符都不是补位
            byte b0 = DECODE_TABLE[ch0];
            byte b1 = DECODE_TABLE[ch1];
            byte b2 = DECODE_TABLE[ch2];
            byte b3 = DECODE_TABLE[ch3];

            temp[index_src++] = (byte) (b0 << 2 | b1 >> 4);
            temp[index_src++] = (byte) ((b1 & 0xf) << 4 | b2 >> 2 & 0xf);
            temp[index_src++] = (byte) (b2 << 6 | b3);
        } else if (isBase64Char(ch0) && isBase64Char(ch1) && isPadding(ch2) && isPadding(ch3)) {
            //1组中后面2个都是补位

            byte b0 = DECODE_TABLE[ch0];
            byte b1 = DECODE_TABLE[ch1];

            // With two '=' characters only 8 data bits are carried, so the low 4 bits of the
            // second value must be zero. E.g. "TQ==": T=19 and Q=16, 16 & 0xf is 0, and 19 << 2 |
            // 16 >> 4 = 77, the byte 'M'.
            if ((b1 & 0xf) == 0) {
                //剩余位为0，数据有效
                tail_1 = (byte) (b0 << 2 | b1 >> 4);

                // The output is 2 bytes shorter. index_src already points just past the full
                // groups, so the tail byte lands at the end.
                byte[] temp2 = new byte[groups * 3 - 2];
                //拷贝有效值
                System.arraycopy(temp, 0, temp2, 0, (groups - 1) * 3);
                //放尾巴
                temp2[index_src] = tail_1;

                return temp2;
            } else {
                //剩余位不为0，数据无效
                return null;
            }

        } else if (isBase64Char(ch0) && isBase64Char(ch1) && !isPadding(ch2) && isPadding(ch3)) {
            //1组中后面1个是补位
            byte b0 = DECODE_TABLE[ch0];
            byte b1 = DECODE_TABLE[ch1];
            byte b2 = DECODE_TABLE[ch2];

            // With one '=' 16 data bits are carried; the low 2 bits of the third value must be
            // zero, or the input is rejected.
            if ((b2 & 3) == 0) {

                tail_1 = (byte) (b0 << 2 | b1 >> 4);

                tail_2 = (byte) ((b1 & 0x0f) << 4 | ((b2 >> 2) & 0x0f));

                byte[] temp2 = new byte[groups * 3 - 1];
                System.arraycopy(temp, 0, temp2, 0, (groups - 1) * 3);
                temp2[index_src++] = tail_1;
                temp2[index_src] = tail_2;

                return temp2;
            } else {
                //剩余位不为0，数据无效
                return null;
            }
        } else {
            // Any other padding layout, such as '=' in the first or second position, is rejected.
            return null;
        }

        return temp;

    }

}
