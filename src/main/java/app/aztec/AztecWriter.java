/*
 * Turns a string into an Aztec barcode bitmap with ZXing. encode reads the charset,
 * error-correction and layer settings from optional hints. encodeAztec checks the format and
 * encodes the text's bytes. renderMatrix then scales the module grid into a centred bitmap of at
 * least the requested size. No state is kept between calls.
 */
package app.aztec;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.aztec.encoder.AztecCode;
import com.google.zxing.aztec.encoder.Encoder;
import com.google.zxing.common.BitMatrix;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class AztecWriter implements Writer {

    private static BitMatrix encodeAztec(String contents,BarcodeFormat format,int width,int height,Charset charset,
                                         int eclevel,int layers) {
        if (format != BarcodeFormat.AZTEC) {
            throw new IllegalArgumentException("Can only encode AZTEC, but got " + format);
        }
        // Characters the charset cannot represent are replaced by String.getBytes rather than
        // rejected, so the chosen charset decides what the symbol actually carries.
        AztecCode aztec = Encoder.encode(contents.getBytes(charset), eclevel, layers);
        return renderMatrix(aztec, width, height);
    }

    private static BitMatrix renderMatrix(AztecCode aztec, int width, int height) {
        BitMatrix matrix = aztec.getMatrix();
        if (matrix == null) {
            throw new IllegalStateException();
        }
        int matrixWidth = matrix.getWidth();
        int matrixHeight = matrix.getHeight();
        // The output is never smaller than the symbol: a requested size of 0x0, or anything below
        // the matrix size, yields the bare matrix at scale 1.
        int outputWidth = Math.max(width, matrixWidth);
        int outputHeight = Math.max(height, matrixHeight);

        // An integer scale keeps modules square and equal; for a 15x15 symbol in 100x80, scale is
        // min(6, 5) = 5, leftPadding is (100 - 75) / 2 = 12 and topPadding is (80 - 75) / 2 = 2.
        int scale = Math.min(outputWidth / matrixWidth, outputHeight / matrixHeight);
        int leftPadding = (outputWidth - (matrixWidth * scale)) / 2;
        int topPadding = (outputHeight - (matrixHeight * scale)) / 2;

        BitMatrix output = new BitMatrix(outputWidth, outputHeight);

        for (int inputY = 0, outputY = topPadding; inputY < matrixHeight; inputY++, outputY += scale) {
            for (int inputX = 0, outputX = leftPadding; inputX < matrixWidth; inputX++, outputX += scale) {
                if (matrix.get(inputX, inputY)) {
                    output.setRegion(outputX, outputY, scale, scale);
                }
            }
        }
        return output;
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
        return encode(contents, format, width, height, null);
    }

    @Override
    public BitMatrix encode(String contents,BarcodeFormat format,int width,int height,
                            Map<EncodeHintType,?> hints) {

        // Defaults apply when hints is null or lacks a key. Hint values are read through toString,
        // so a non-numeric level or layer count throws NumberFormatException, and an unknown
        // charset name throws from Charset.forName.
        Charset charset = StandardCharsets.ISO_8859_1;
        int eclevel = 33; // default
        int layers = 0;  // default
        if (hints != null) {
            if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
                charset = Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString());
            }
            if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                eclevel = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
            }
            if (hints.containsKey(EncodeHintType.AZTEC_LAYERS)) {
                layers = Integer.parseInt(hints.get(EncodeHintType.AZTEC_LAYERS).toString());
            }
        }
        return encodeAztec(contents, format, width, height, charset, eclevel, layers);
    }
}
