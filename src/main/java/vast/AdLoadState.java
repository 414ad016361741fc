/*
 * Mutable state for one ad load: the placement, format, server response, parsed VAST model and the
 * KwaiAD notified of the outcome. loaded turns true once the load succeeds.
 */
package vast;

import tp.ad.kwai.api.KwaiAD;
import tp.ad.kwai.model.AdFormat;
import tp.ad.kwai.model.AdResponse;

import vastmodel.VastModel;

public final class AdLoadState {
    public VastModel vastModel;
    public AdResponse response;
    public String placementId;
    public AdFormat format;
    public boolean loaded;
    public KwaiAD kwaiAd;
}
