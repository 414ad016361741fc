/*
 * Background task that turns a VAST XML string into a validated VastModel for an AdLoadState. The
 * XML goes to hct0i00i0Ii0_2, whose hct000i00000I buffer is read back, wrapped in a VASTS root and
 * parsed into a DOM. The model is then checked for impressions and media files, and
 * VastMediaPicker, given the screen area, picks a media file. doInBackground returns an ADError or
 * null, and onSuccess turns that into OnAdLoaded or OnAdLoadFailed on the kwaiAd.
 */
package vast;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.appcompat.app.hct0i00i0Ii0_2;

import com.android.billingclient.api.VastMediaPicker;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

import logging.AppLog;
import tp.ad.kwai.model.ADError;
import tp.ad.kwai.model.iAdModel;
import vastmodel.VastMediaFile;
import vastmodel.VastModel;

public final class VastParseTask extends ThreadUtils.SimpleTask {
    public final AdLoadState adLoader;
    public final String vastXml;

    public VastParseTask(AdLoadState adLoader, String xml) {
        this.adLoader = adLoader;
        this.vastXml = xml;
    }

    @Override
    public final Object doInBackground() {
        ADError vastError = null;
        VastMediaPicker params = new VastMediaPicker();
        // Falls back to the application context when no activity is on top, so display metrics can
        // always be read.
        Context topActivity = ActivityUtils.getTopActivity();
        if (topActivity == null) {
            topActivity = Utils.getApp();
        }
        params.context = topActivity;
        DisplayMetrics metrics = topActivity.getResources().getDisplayMetrics();
        // Screen area in pixels: 1080 by 2340 gives 2,527,200.
        params.screenArea = metrics.widthPixels * metrics.heightPixels;
        hct0i00i0Ii0_2 processor = new hct0i00i0Ii0_2(23);
        processor.hct000i00000I = new StringBuilder(500);
        processor.hct000i00000iI = params;
        String vastStr = vastXml;
        AppLog.debug("VASTProcessor", "process");
        processor.hct000i00000I0 = null;
        InputStream stream = null;

        // 3 stays the result if the string cannot become a stream; it is also the result when DOM
        // parsing fails.
        int result = 3;
        try {
            // Uses the platform default charset; an UnsupportedEncodingException leaves stream
            // null, which skips processing and keeps result 3.
            stream = new ByteArrayInputStream(vastStr.getBytes(Charset.defaultCharset().name()));
        } catch (UnsupportedEncodingException e) {
            AppLog.error("VASTProcessor", e.getMessage(), e);
        }
        if (stream != null) {
            // Only a returned 0 continues to DOM parsing; any other value becomes the ADError
            // code.
            result = processor.hct00i0000I00(0, stream);
            try {
                // Closing a ByteArrayInputStream has no effect, so a close failure is ignored.
                stream.close();
            } catch (IOException e2) {
            }
        }
        if (result == 0) {
            AppLog.debug("VASTProcessor", "wrapmergedVastDocWithVasts");
            StringBuilder sb = (StringBuilder) processor.hct000i00000I;
            // Wrapping gives the merged text one root element, which a DOM parser needs when it
            // holds more than one VAST element.
            sb.insert(0, "<VASTS>");
            String vastDoc = sb.append("</VASTS>").toString();
            AppLog.verbose("VASTProcessor", "Merged VAST doc:\n" + vastDoc);
            AppLog.debug("XmlTools", "stringToDocument");
            Document xmlDoc;
            try {
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                // Entity references in the ad markup are left unexpanded
                factory.setExpandEntityReferences(false);
                DocumentBuilder docBuilder = factory.newDocumentBuilder();
                InputSource inSource = new InputSource();
                inSource.setCharacterStream(new StringReader(vastDoc));
                // Any parser or configuration exception is logged and leaves a null document,
                // which maps to result 3.
                xmlDoc = docBuilder.parse(inSource);
            } catch (Exception ex) {
                AppLog.error("XmlTools", ex.getMessage(), ex);
                xmlDoc = null;
            }
            // The model is stored even when xmlDoc is null, but result 3 then keeps it from
            // reaching adLoader.
            VastModel vastModel = new VastModel();
            vastModel.pickedMediaFileUrl = null;
            vastModel.document = xmlDoc;
            processor.hct000i00000I0 = vastModel;

            if (xmlDoc != null) {
                AppLog.debug("VASTModelPostValidator", "validate");
                AppLog.debug("VASTModelPostValidator", "validateModel");
                AppLog.debug("VASTModel", "getImpressions");
                ArrayList imps = vastModel.getListFromXPath("//Impression");
                boolean valid = true;
                // A valid model needs at least one Impression node and at least one media file;
                // missing either one gives result 5.
                boolean modelValid = imps != null && imps.size() != 0;

                ArrayList mediaFiles = vastModel.getMediaFiles();
                if (mediaFiles == null || mediaFiles.size() == 0) {
                    AppLog.debug("VASTModelPostValidator", "Validator error: mediaFile list invalid");
                    modelValid = false;
                }

                if (!modelValid) {
                    AppLog.debug("VASTModelPostValidator", "Validator returns: not valid (invalid model)");
                    valid = false;
                } else {
                    if (params != null) {
                        // A null pick or an empty URL marks the model invalid, so the result is
                        // also 5.
                        VastMediaFile vastMediaFile = params.pickVideo(vastModel.getMediaFiles());
                        if (vastMediaFile != null && !TextUtils.isEmpty(vastMediaFile.url)) {
                            vastModel.pickedMediaFileUrl = vastMediaFile.url;
                            AppLog.debug("VASTModelPostValidator", "mediaPicker selected mediaFile with URL " + vastModel.pickedMediaFileUrl);
                        } else {
                            valid = false;
                        }
                    } else {
                        AppLog.warn("VASTModelPostValidator", "mediaPicker: We don't have a compatible media file to play.");
                        valid = false;
                    }
                    AppLog.debug("VASTModelPostValidator", "Validator returns: " + (valid ? "valid" : "not valid (no media file)"));
                }

                result = valid ? 0 : 5;
            } else {
                result = 3;
            }
        }


        if (result == 0) {
            VastModel vastDoc = (VastModel) processor.hct000i00000I0;
            adLoader.vastModel = vastDoc;
            // The model is already on adLoader, but an empty clickThrough still fails the load
            // with code 9999.
            String clickThrough = (String) adLoader.vastModel.getVideoClicks().clickThrough;
            if (StringUtils.isEmpty(clickThrough)) {
                vastError = new ADError(9999, adLoader.vastModel.describe() + ":ClickThrough Is Empty");
            }
        } else {
            // Non-zero codes pass straight through as the error code, for example 3 for
            // unparseable XML or 5 for no usable media.
            vastError = new ADError(result, "xml phase error");
        }
        // Null means success to onSuccess.
        return vastError;
    }

    @Override
    public final void onSuccess(Object resp) {
        ADError vastError = (ADError) resp;
        iAdModel model = adLoader.kwaiAd;
        String id = adLoader.placementId;
        if (vastError == null) {
            // loaded is set before OnAdLoaded, so the listener already sees the state as loaded.
            adLoader.loaded = true;
            model.OnAdLoaded(id);
        } else {
            // On failure loaded is left unchanged.
            model.OnAdLoadFailed(id, vastError);
        }
    }
}
