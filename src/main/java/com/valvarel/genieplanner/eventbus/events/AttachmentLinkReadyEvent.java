/*
 * Mutable event with the same attachment id, token and URL fields as AttachmentLinkToken.
 */
package com.valvarel.genieplanner.eventbus.events;

import android.net.Uri;

public class AttachmentLinkReadyEvent {

    public long attachmentId;

    public String token;

    public Uri url;

}
