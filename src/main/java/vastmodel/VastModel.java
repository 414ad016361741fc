/*
 * Reads values from the merged VAST DOM by XPath and carries the DOM across Java serialisation.
 * Every query goes through select, which gives null when no document is set or the expression
 * fails; each reader passes that null on or treats it as empty. getVideoClicks and describe build
 * on getListFromXPath and getMediaFiles. writeObject and readObject must stay in step: each
 * handles the default fields first, then one String of XML, which is null when there is no
 * document.
 */
package vastmodel;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * A merged VAST document (all wrappers inside one VASTS root) and the values read from it by XPath.
 * The document goes through serialisation as its XML text, so the model can travel in an Intent.
 */
public class VastModel implements Serializable {
    public String pickedMediaFileUrl;
    /**
     * Marked transient because a DOM Document is not Serializable. writeObject and readObject
     * carry it as text instead.
     */
    public transient Document document;

    public static class VideoClicks implements Serializable {
        public String clickThrough;
        /**
         * Starts out empty, so a model with no tracking nodes still gives a non-null list.
         */
        public ArrayList<String> clickTracking = new ArrayList<>();
    }

    /** Trimmed text of every node the expression selects; null when it can't be evaluated. */
    public ArrayList<String> getListFromXPath(String expression) {
        ArrayList<String> list = new ArrayList<>();
        NodeList nodes = select(expression);
        // A null result means there was no document or the query failed, while an empty list means
        // the query matched nothing.
        if (nodes == null) return null;
        for (int i = 0; i < nodes.getLength(); i++) {
            String text = nodes.item(i).getTextContent();
            // Blank nodes are dropped, so the list can be shorter than the node count: the nodes "
            // a ", " " and "b" yield [a, b].
            if (text != null && !text.trim().isEmpty()) list.add(text.trim());
        }
        return list;
    }

    public ArrayList<VastMediaFile> getMediaFiles() {
        NodeList nodes = select("//MediaFile");
        if (nodes == null) return null;
        ArrayList<VastMediaFile> files = new ArrayList<>();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node node = nodes.item(i);
            VastMediaFile file = new VastMediaFile();
            // The element's text is the URL, trimmed of the whitespace around it.
            file.url = node.getTextContent() == null ? null : node.getTextContent().trim();
            if (node instanceof Element) {
                Element e = (Element) node;
                file.type = e.getAttribute("type");
                // A width, height or bitrate that is missing or not an integer becomes 0 through
                // toInt.
                file.width = toInt(e.getAttribute("width"));
                file.height = toInt(e.getAttribute("height"));
                file.bitrate = toInt(e.getAttribute("bitrate"));
            }
            files.add(file);
        }
        return files;
    }

    public VideoClicks getVideoClicks() {
        VideoClicks clicks = new VideoClicks();
        ArrayList<String> through = getListFromXPath("//VideoClicks/ClickThrough");
        // Only the first ClickThrough is kept, even when the merged wrappers hold several.
        if (through != null && !through.isEmpty()) clicks.clickThrough = through.get(0);
        ArrayList<String> tracking = getListFromXPath("//VideoClicks/ClickTracking");
        // If the query fails, the list keeps its empty default instead of becoming null.
        if (tracking != null) clicks.clickTracking = tracking;
        return clicks;
    }

    public String describe() {
        ArrayList<String> impressions = getListFromXPath("//Impression");
        ArrayList<VastMediaFile> files = getMediaFiles();
        // A failed query counts as 0, so the summary still builds without a document.
        return "VastModel{impressions=" + (impressions == null ? 0 : impressions.size())
                + ", mediaFiles=" + (files == null ? 0 : files.size())
                + ", picked=" + pickedMediaFileUrl + "}";
    }

    private NodeList select(String expression) {
        if (document == null) return null;
        try {
            // A new XPath is built for each call, because XPath objects are not thread-safe and
            // sharing one would carry state between calls.
            XPath xPath = XPathFactory.newInstance().newXPath();
            return (NodeList) xPath.evaluate(expression, document, XPathConstants.NODESET);
        } catch (Exception e) {
            return null;
        }
    }

    private static int toInt(String value) {
        try {
            // Blanks are trimmed first, so " 640 " gives 640. Null input or "12.5" throws inside
            // the try and yields 0.
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        // The default fields (pickedMediaFileUrl) go first, and readObject reads them back in the
        // same order.
        out.defaultWriteObject();
        String xml = null;
        if (document != null) {
            try {
                StringWriter writer = new StringWriter();
                TransformerFactory.newInstance().newTransformer().transform(new DOMSource(document), new StreamResult(writer));
                xml = writer.toString();
            } catch (Exception e) {
                // A Transformer failure surfaces as an IOException, so serialising the model fails
                // instead of silently dropping the document.
                throw new IOException(e);
            }
        }
        // The string is written even when it is null, so readObject finds exactly one object after
        // the default fields.
        out.writeObject(xml);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        String xml = (String) in.readObject();
        // A null string leaves document null, so the readers then return null or an empty result,
        // just as they did before serialisation.
        if (xml != null) {
            try {
                InputSource source = new InputSource(new StringReader(xml));
                document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(source);
            } catch (Exception e) {
                throw new IOException(e);
            }
        }
    }
}
