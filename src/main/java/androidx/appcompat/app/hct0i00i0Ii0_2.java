package androidx.appcompat.app;

import android.content.Context;

import com.facebook.common.internal.Supplier;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilderSupplier;

/**
 * The app's own classes merged under this foreign name (R8): kind picks the case. Case 21 supplies
 * the image views' controller builders for the context.
 */
public final class hct0i00i0Ii0_2 implements Supplier<PipelineDraweeControllerBuilder> {
    public final int kind;
    private PipelineDraweeControllerBuilderSupplier builders;

    /** Case 23 (the VAST processor): the merged VAST docs, the media picker, the model. */
    public Object hct000i00000I;
    public Object hct000i00000iI;
    public Object hct000i00000I0;

    public hct0i00i0Ii0_2(int kind) {
        this.kind = kind;
    }

    public hct0i00i0Ii0_2(Context context, int kind) {
        this.kind = kind;
        if (kind == 21) {
            builders = new PipelineDraweeControllerBuilderSupplier(context);
        }
    }

    /**
     * View holders: case 11 the girl's typing row (root, avatar card, avatar), case 12 a settings
     * row (root, icon, text).
     */
    public hct0i00i0Ii0_2(android.view.View root, int kind, android.view.View first, android.view.View second) {
        this.kind = kind;
        hct000i00000iI = root;
        hct000i00000I0 = first;
        hct000i00000I = second;
    }

    /** View holder of the redeem dialog: root, OK button and code field (cancel is wired by the caller). */
    public hct0i00i0Ii0_2(android.widget.LinearLayout root, android.widget.Button cancel,
            android.widget.Button ok, android.widget.EditText code) {
        this.kind = 3;
        hct000i00000iI = root;
        hct000i00000I0 = ok;
        hct000i00000I = code;
    }

    /**
     * Case 23: appends the VAST document read from the stream (its XML header dropped) to the
     * merged docs and follows a wrapper's VASTAdTagURI, up to 5 levels. Returns 0 when done, 2 when
     * a wrapper's document can't be read, 3 when a document doesn't parse, 6 past the wrapper limit.
     */
    public int hct00i0000I00(int depth, java.io.InputStream stream) {
        if (depth >= 5) {
            return 6;
        }
        String xml;
        org.w3c.dom.Document doc;
        try {
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            xml = bytes.toString("UTF-8");
            javax.xml.parsers.DocumentBuilder builder = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder();
            // External entities and DTDs that the markup names read as empty: nothing is fetched.
            builder.setEntityResolver((publicId, systemId) -> new org.xml.sax.InputSource(new java.io.StringReader("")));
            doc = builder.parse(new org.xml.sax.InputSource(new java.io.StringReader(xml)));
        } catch (Exception e) {
            return 3;
        }
        ((StringBuilder) hct000i00000I).append(xml.replaceFirst("^\\s*<\\?xml[^>]*\\?>", ""));
        org.w3c.dom.NodeList uris = doc.getElementsByTagName("VASTAdTagURI");
        if (uris.getLength() == 0) {
            return 0;
        }
        try (java.io.InputStream next = new java.net.URL(uris.item(0).getTextContent().trim()).openStream()) {
            return hct00i0000I00(depth + 1, next);
        } catch (Exception e) {
            return 2;
        }
    }

    @Override
    public PipelineDraweeControllerBuilder get() {
        switch (kind) {
            case 21:
                return builders.get();
            default:
                return null;
        }
    }
}
