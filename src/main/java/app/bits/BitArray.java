package app.bits;

import java.util.Arrays;

/**
 * A simple, fast array of bits, represented compactly by an array of ints internally.
 */
public final class BitArray implements Cloneable {

    private int[] bits;
    private int size;

    public BitArray() {
        size = 0;
        bits = new int[1];
    }

    BitArray(int[] bits, int size) {
        this.bits = bits;
        this.size = size;
    }

    /**
     * Capacity in bits is bits.length * 32, so the array grows only past that.
     */
    private void ensureCapacity(int size) {
        if (size > bits.length << 5) {
            // For example, wordsFor(33) gives 2 words; old words are copied into the front.
            int[] newBits = wordsFor(size);
            System.arraycopy(bits, 0, newBits, 0, bits.length);
            bits = newBits;
        }
    }

    private static int[] wordsFor(int nBits) {
        // Rounds up: 1 to 32 bits need 1 word, 33 need 2.
        return new int[(nBits + 31) / 32];
    }

    /**
     * @param bit bit to set
     */
    public void addBit(boolean bit) {
        // Appends at position size; a false bit only advances size, since new words start zeroed.
        ensureCapacity(size + 1);
        if (bit) {
            int index = size;
            int integerIndex = index / 32;
            // index & 0x1F equals index % 32 for non-negative indexes.
            bits[integerIndex] |= (0x00000001 << (index & 0x1F));
        }
        size++;
    }

    /** @param array bits */
    public void append(BitArray array) {
        int otherSize = array.size;
        // Grows once up front so the per-bit appends below never reallocate.
        ensureCapacity(size + otherSize);
        for (int i = 0; i < otherSize; i++) {
            addBit(array.getBit(i));
        }
    }

    /**
     * Add the least-significant bits of value, from most-significant to least-significant order.
     *
     * @param value int containing bits to add
     * @param numBits number of bits to add
     */
    public void addBits(int value, int numBits) {
        if (numBits < 0 || numBits > 32) {
            throw new IllegalArgumentException("Num bits must be between 0 and 32");
        }
        ensureCapacity(size + numBits);
        for (int numBitsLeft = numBits; numBitsLeft > 0; numBitsLeft--) {
            // For example, addBits(5, 3) appends 1, 0, 1; a numBits of 0 appends nothing.
            addBit(((value >> (numBitsLeft - 1)) & 0x01) == 1);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BitArray)) {
            return false;
        }
        BitArray other = (BitArray) o;
        // Whole word arrays are compared, so equal bits held in arrays of different lengths
        // compare unequal.
        return size == other.size && Arrays.equals(bits, other.bits);
    }

    @Override
    public BitArray clone() {
        // The copy gets its own word array, so changes to either do not affect the other.
        return new BitArray(bits.clone(), size);
    }

    /**
     * @param i bit to get
     * @return true iff bit i is set
     */
    public boolean getBit(int i) {
        // Does not check i against size; an index past the word array throws.
        return (bits[i / 32] & (0x00000001 << (i & 0x1F))) != 0;
    }

    @Override
    public int hashCode() {
        return 31 * size + Arrays.hashCode(bits);
    }

    /** @return The number of bits stored in the BitArray. */
    public int getSize() {
        return size;
    }

    /** @return The number of bytes occupied by the bits stored in the BitArray. */
    public int getSizeInBytes() {
        return (size + 7) / 8;
    }

    /**
     * Writes the bits of this BitArray, starting from {@code bitOffset}, into the given {@code
     * outputArray}, from left to right. The respective bit values will then be stored as 1 (true)
     * or 0 (false) in each byte of the bytes, starting with the most significant bit and ending
     * with the least significant bit.
     *
     * @param bitOffset The offset within the bits of this BitArray from where to begin writing.
     * @param outputArray The output array where the resulting bits will be written.
     * @param outputOffset The offset within the {@code outputArray} from where to begin writing.
     * @param numBytes The number of bytes to write.
     */
    public void toBytes(int bitOffset, byte[] outputArray, int outputOffset, int numBytes) {
        for (int bitCounter = 0; bitCounter < numBytes; bitCounter++) {
            int byteValue = 0;
            for (int i = 0; i < 8; i++) {
                // Reads 8 * numBytes bits from bitOffset; the first bit read becomes the byte's
                // high bit.
                if (getBit(bitOffset++)) {
                    byteValue |= 1 << (7 - i);
                }
            }
            outputArray[outputOffset + bitCounter] = (byte) byteValue;
        }
    }

    /**
     * XORs this BitArray in place with another one of the same size.
     *
     * @param b the other BitArray
     */
    public void xor(BitArray b) {
        if (size != b.size) {
            throw new IllegalArgumentException("Sizes don't match");
        }
        // Every word is XORed, which relies on equal sizes giving equal word counts.
        for (int k = 0; k < bits.length; k++) {
            bits[k] ^= b.bits[k];
        }
    }

    /**
     * @return String representing the bit-chain
     */
    @Override
    public String toString() {
        StringBuilder result = new StringBuilder(size + (size / 8) + 1);
        for (int i = 0; i < size; i++) {
            // A space comes before every group of 8 bits, including the first.
            if ((i & 0x07) == 0) {
                result.append(' ');
            }
            result.append(getBit(i) ? 'X' : '.');
        }
        return result.toString();
    }
}
