/*
 * Parses the share XML with SAX into one ShareData, then serves it to BaseParser's caching as a
 * single Parcelable under the file name ShareData. characters gathers text into a buffer, and
 * endElement stores it according to the tag name. The buffer is cleared after every end tag. The
 * share tag creates the ShareData, so it must open before any other known tag. endDocument then
 * appends the download prompt, the link and an optional tagline to the email body.
 */
package com.mirivex.groupchat.dependency.GlobalShare.Parser;

import android.os.Parcelable;

import com.mirivex.groupchat.dependency.Common.Parser.BaseParser;
import com.mirivex.groupchat.dependency.GlobalShare.Model.ShareData;

import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

import timber.log.Timber;

public class ShareParser extends BaseParser {

    private ShareData shareData;
    /**
     * Collects text across several characters calls, since SAX may split one element's text.
     */
    private StringBuffer data = new StringBuffer();
    /**
     * Held apart from ShareData and merged into the email body only at endDocument.
     */
    private String tagline;

    @Override
    public void startElement(String namespaceURI, String localName,
                             String elementName, Attributes atts) throws SAXException {
        if (localName.equals("share")) {
            shareData = new ShareData();
        } 
    }

    @Override
    public void endDocument() throws SAXException {
        // Runs after every element, so the link and tagline are final. A body "Hi", link "L" and
        // tagline "T" give "Hi\n\nClick below to download the app:\n\nL\n\nT". With no tagline
        // element, nothing follows the link.
        String emailBody = shareData.getEmailBody()+"\n\nClick below to download the app:\n\n"+shareData.getUrlResource()+(tagline != null ? "\n\n"+tagline : "");
        shareData.setEmailBody(emailBody);
        Timber.d(" Body " + shareData.getEmailBody() + " des " + shareData.getDescription() + " link " + shareData.getUrlResource());
    }


    @Override
    public void endElement(String namespaceURI, String localName, String qName)
            throws SAXException {
        switch (localName) {
            case "subject":
                shareData.setEmailSubject(data.toString().trim());
                break;
            case "body":
                // Description keeps the plain body; only the email body is extended at document
                // end.
                shareData.setEmailBody(data.toString().trim());
                shareData.setDescription(data.toString().trim());
                break;
            case "link":
                shareData.setUrlResource(data.toString().trim());
                break;
            case "icon":
                shareData.setUrlImgThumbnail(data.toString().trim());
                break;
            case "shortbody":
                shareData.setTwitterMessage(data.toString().trim());
                break;
            case "tagline":
                tagline = data.toString().trim();
                break;
        }
        // Cleared on every end tag, so each element's text starts fresh:
        // <subject>A</subject><body>B</body> gives body B, not AB. Whitespace between tags that
        // leaks into the buffer is removed by trim.
        data.setLength(0);
    }

    @Override
    public void characters(char[] ch, int start, int length)
            throws SAXException {
        data.append(ch, start, length);
    }

    @Override
    public String getCacheFileName() {
        return "ShareData";
    }

    @Override
    public ParcelType getParcelType() {
        return ParcelType.TYPE_PARCELABLE;
    }

    @Override
    public List<? extends Parcelable> getModelList() {
        // There is no list model; the parcel type is TYPE_PARCELABLE and the data comes from
        // getModelData.
        return null;
    }

    @Override
    public Parcelable getModelData() {
        return shareData;
    }

    @Override
    public void setModelData(Parcelable parcelable) {
        // Replaces the parsed data; any Parcelable that is not a ShareData throws
        // ClassCastException.
        shareData = ((ShareData)parcelable);
    }

    @Override
    public boolean isToCache() {
        return true;
    }

    @Override
    public Parcelable.Creator getModelCreator() {
        return ShareData.CREATOR;
    }

    public ShareData getShareData() {
        return shareData;
    }	
}
