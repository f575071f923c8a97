/*
 * Receives ad-load outcomes: a list of offers on success, an int error code on failure, or a
 * message when parsing fails.
 */
package net.obrivio.sdknative;

import java.util.List;

public interface AdListener {
    public void onAdLoadSuccess(List<Offer> data);

    public void onAdLoadFail(int errorCode);

    public void onParseError(String msg);
}
