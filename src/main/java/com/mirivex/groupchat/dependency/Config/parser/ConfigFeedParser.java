/*
 * A SAX handler that turns a configuration XML feed into one Config object. startElement creates
 * objects (Config, module, security, segment) and sets flags that mark the current block.
 * characters gathers text into a shared buffer. endElement routes the trimmed text to a setter
 * based on those flags and then empties the buffer. endDocument throws away the whole result if
 * any end-element step failed. The finished Config is returned by getParsedData and getModelData,
 * and setModelData can replace it with one loaded from a parcel.
 */
package com.mirivex.groupchat.dependency.Config.parser;

import android.os.Parcelable;
import android.util.Log;

import com.mirivex.groupchat.dependency.Common.Parser.BaseParser;
import com.mirivex.groupchat.dependency.Config.model.Config;
import com.mirivex.groupchat.dependency.Config.model.Security;
import com.mirivex.groupchat.dependency.Config.model.Segment;

import java.util.Arrays;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ConfigFeedParser extends BaseParser {

    private static final String TAG = "ConfigFeedParser";
    /**
     * Text of the element being read. It is appended to across characters calls and emptied after
     * every endElement, including failed ones.
     */
    private StringBuffer nodeData = new StringBuffer();

    /**
     * The objects under construction; module, security and segment stay set after their block
     * closes until the next start tag replaces them.
     */
    private Config config;
    private com.mirivex.groupchat.dependency.Config.model.Module module;
    private Security security;
    private Segment segment;

    /**
     * Block flags: endElement uses them to decide which object a closing tag's text belongs to.
     */
    private boolean isInModules = false;
    private boolean isInSecurity;
    private boolean isInSegment = false;
    private boolean isInPush;
    private boolean isInD2L;
    private boolean isInReminder;
    /**
     * Set only by failures in endElement; failures in startElement are logged and do not set it.
     */
    private boolean parseError;

    public ConfigFeedParser() {
    }

    @Override
    public void startElement(String url, String localName, String qName, Attributes attributes)
            throws SAXException {
        try {
            // A new Config replaces any earlier one; tags that call config setters before CONFIG
            // opens throw and are only logged.
            if (localName.equalsIgnoreCase("CONFIG")) {
                config = new Config();
            } else if (localName.equalsIgnoreCase("MODULE")) {
                // Set before the attributes are parsed, so a module whose id fails to parse still
                // routes its child tags to the module branch.
                isInModules = true;
                module = new com.mirivex.groupchat.dependency.Config.model.Module();
                module.setId(Integer.parseInt(attributes.getValue("id")));
                // Enabled only when the attribute is exactly "1"; a missing enabled attribute
                // throws and is logged, leaving the module without an enabled value set.
                module.setEnabled(attributes.getValue("enabled").equals("1"));
                if (module.isEnabled() == false)
                    return;
                module.setEnabled(true);
            } else if (isInModules == false && localName.equalsIgnoreCase("SECURITY")) {
                isInSecurity = true;
                security = new Security();
            } else {
                if (isInSecurity) {
                    // The parameters attribute is split on commas, so "name,email" gives the list
                    // [name, email]; a missing attribute throws and is only logged.
                    if (localName.equalsIgnoreCase("GROUPSUBMIT"))
                        security.setGroupsubmitParams(Arrays.asList(attributes.getValue("parameters").split(",")));
                    else if (localName.equalsIgnoreCase("PRIVATESUBMIT"))
                        security.setPrivateParams(Arrays.asList(attributes.getValue("parameters").split(",")));
                    else if (localName.equalsIgnoreCase("PROTECTEDREQUEST"))
                        security.setProtectedReqParams(Arrays.asList(attributes.getValue("parameters").split(",")));
                    else if (localName.equalsIgnoreCase("PROTECTEDSUBMIT"))
                        security.setProtectedSubParams(Arrays.asList(attributes.getValue("parameters").split(",")));
                    else if (localName.equalsIgnoreCase("DIRECTORY"))
                        config.setDirectoryVisible(attributes.getValue("visible").equals("true"));
                } else {
                    if (localName.equalsIgnoreCase("PUSH")) {
                        isInPush = true;
                    } else if (localName.equalsIgnoreCase("SEGMENT")) {
                        segment = new Segment();
                        isInSegment = true;
                    } else if (isInModules && localName.equalsIgnoreCase("FLOWSORT")) {
                        if (attributes.getValue("default") != null)
                            module.setDefaultInFlow(attributes.getValue("default").equals("1"));
                    } else if (localName.equalsIgnoreCase("DESIRE2LEARN")) {
                        config.setHasD2L(true);
                        isInD2L = true;
                    } else if (localName.equalsIgnoreCase("REMINDER")) {
                        config.setHasReminder(true);
                        isInReminder = true;
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception at Start Element", e);
        }
    }

    @Override
    public void endElement(String url, String localName, String qName) throws SAXException {
        try {
            // SAX has already decoded entities, and this also undoes a second level. For example,
            // "&amp;amp;" in the source arrives as "&amp;" and is stored as "&".
            String data = nodeData.toString().trim().replaceAll("&amp;", "&");
            // Checked in order: module, then security, then everything else. So inside a module
            // every closing tag, including SECURITY, goes to the module.
            if (isInModules) {// modules
                if (localName.equalsIgnoreCase("MODNAME")) {
                    module.setModuleName(data);
                } else if (localName.equalsIgnoreCase("DISPLAY")) {
                    module.setDisplayName(data);
                } else if (localName.equalsIgnoreCase("SECURITY")) {
                    module.setSecurity(data);
                } else if (localName.equalsIgnoreCase("FLOWSORT")) {
                    // Non-digits are removed before parsing, so " #12" becomes 12. Text with no
                    // digits leaves an empty string, which throws and sets parseError.
                    module.setFlowSort(Integer.parseInt(data.replaceAll("[^0-9]", "")));
                } else if (localName.equalsIgnoreCase("PRIMARYICON")) {
                    module.setPrimaryicon(data);
                } else if (localName.equalsIgnoreCase("SECONDARYICON")) {
                    module.setSecondaryicon(data);
                } else if (localName.equalsIgnoreCase("LISTSORT")) {
                    module.setListSort(Integer.parseInt(data.replaceAll("[^0-9]", "")));
                } else if (localName.equalsIgnoreCase("FEEDURL")) {
                    module.setFeedURL(data);
                } else if (localName.equals("MODULE")) {
                    config.insertModules(module);
                    isInModules = false;
                } else if (localName.equalsIgnoreCase("BASEMODULEID")) {
                    module.setBasemoduleId(Integer.parseInt(data.replaceAll("[^0-9]", "")));
                }
            } else if (isInSecurity) {

                if (localName.equalsIgnoreCase("GROUPSUBMIT")) {
                    security.setGroupSubmitLink(data);
                } else if (localName.equalsIgnoreCase("PRIVATESUBMIT")) {
                    security.setPrivateLink(data);
                } else if (localName.equalsIgnoreCase("PRIVATEHELPURL")) {
                    security.setPrivateHelpLink(data);
                } else if (localName.equalsIgnoreCase("PROTECTEDREQUEST")) {
                    security.setProtectedReqLink(data);
                } else if (localName.equalsIgnoreCase("PROTECTEDSUBMIT")) {
                    security.setProtectedSubmitLink(data);
                } else if (localName.equalsIgnoreCase("PROTECTEDREQUESTSTR")) {
                    security.setProtectedReqStr(data);
                } else if (localName.equalsIgnoreCase("PROTECTEDRESPONSESTR")) {
                    security.setProtectedResponseStr(data);
                } else if (localName.equalsIgnoreCase("SECURITY")) {
                    isInSecurity = false;
                    config.setSecurity(security);
                }

            } else {
                // These top-level tags are matched before the push, D2L and reminder flags are
                // checked, so they are stored wherever they appear outside modules and security.
                if (localName.equalsIgnoreCase("GACODE")) {
                    config.setGaAccountCode(data);
                } else if (localName.equalsIgnoreCase("APPNAME")) {
                    config.setAppName(data);
                } else if (localName.equalsIgnoreCase("APPTYPE")) {
                    // APPTYPE text is stored through setDistrictapp, while DISTRICTAPP's "1"
                    // becomes the boolean set through setAppType.
                    config.setDistrictapp(data);
                } else if (localName.equalsIgnoreCase("DISTRICTAPP")) {
                    config.setAppType(data.equalsIgnoreCase("1"));
                } else if (localName.equalsIgnoreCase("ISCELSIUS")) {
                    config.setCelsius(data.equalsIgnoreCase("1"));
                } else if (localName.equalsIgnoreCase("STRICT")) {
                    // Parsed without stripping, so empty or non-numeric STRICT text throws and
                    // sets parseError.
                    config.setStrictLevel(Integer.parseInt(data));
                } else if (localName.equalsIgnoreCase("INSTANCEID")) {
                    config.setInstanceID(data);
                } else if (localName.equalsIgnoreCase("INACTIVE")) {
                    config.setInActive(data.equalsIgnoreCase("1"));
                } else if (localName.equalsIgnoreCase("HASCATEGORY")) {
                    config.setCategory(data.equalsIgnoreCase("1"));
                } else if (localName.equalsIgnoreCase("INACTIVETEXT")) {
                    config.setInactiveText(data);
                } else if (localName.equalsIgnoreCase("INACTIVELINK")) {
                    config.setInactiveLink(data);
                } else if (localName.equalsIgnoreCase("INACTIVEBUNDLEID")) {
                    config.setInactiveBundleId(data);
                } else if (localName.equalsIgnoreCase("PRIMARY")) {
                    // Empty text leaves the UI value unset; for example "3" is stored as "grid". A
                    // number that parseUI does not know stores null.
                    if (data != null && !data.isEmpty()) {
                        config.setPrimaryUI(parseUI(Integer.parseInt(data)));
                    }
                } else if (localName.equalsIgnoreCase("SECONDARY")) {
                    if (data != null && !data.isEmpty()) {
                        config.setSecondaryUI(parseUI(Integer.parseInt(data)));
                    }
                } else if (localName.equalsIgnoreCase("CHANTMEDIA"))
                    config.setChantMedia(data);
                else if (isInPush) {
                    // These push tags match case-sensitively, and ENABLED counts as true only for
                    // the text "true", in any case.
                    if (localName.equals("GCMPROJECTID")) {
                        config.setPushId(data);
                    } else if (localName.equals("ENABLED")) {
                        config.setPushEnabled(data.equalsIgnoreCase("true"));
                    } else if (isInSegment) {
                        if (localName.equals("ID")) {
                            segment.setId(data);
                        } else if (localName.equals("TITLE")) {
                            segment.setTitle(data);
                        } else if (localName.equals("SEGMENT")) {
                            isInSegment = false;
                            config.addPushSegment(segment);
                        }
                    } else if (localName.equals("PUSH")) {
                        isInPush = false;
                    }
                } else {
                    // not inside push
                    if (isInD2L) {
                        if (localName.equals("HOSTURL")) {
                            config.setD2lHostUrl(data);
                        } else if (localName.equals("APPID")) {
                            config.setD2lAppId(data);
                        } else if (localName.equals("APPKEY")) {
                            config.setD2lAppKey(data);
                        } else if (localName.equalsIgnoreCase("DESIRE2LEARN")) {
                            isInD2L = false;
                        }
                    } else if (isInReminder) {
                        if (localName.equals("REMINDERTITLE")) {
                            config.setReminderTitle(data);
                        } else if (localName.equals("REMINDERTEXT")) {
                            config.setReminderText(data);
                        } else if (localName.equals("REMINDERDATE")) {
                            config.setReminderDate(data);
                        } else if (localName.equals("REMINDERLINK")) {
                            config.setReminderLink(data);
                        } else if (localName.equalsIgnoreCase("REMINDER")) {
                            isInReminder = false;
                        }
                    }
                }
            }

            // Emptied after each element so the next element's text does not include this one's.
            nodeData.setLength(0);

        } catch (NumberFormatException e) {
            // Any failure here marks the whole document as failed; endDocument then discards the
            // config.
            parseError = true;
            Log.e(TAG, "Exception at End Element", e);
            nodeData.setLength(0);
        } catch (Exception e) {
            parseError = true;
            Log.e(TAG, "Exception at End Element" + e.getMessage());
            nodeData.setLength(0);
        }
    }

    @Override
    public void endDocument() throws SAXException {
        super.endDocument();

        // Clears the modules of the failed config and drops the reference, so getParsedData and
        // getModelData return null afterwards.
        if (parseError == true) {
            config.getModules().clear();
            config = null;
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        try {
            // SAX may deliver one text node in several pieces, so the pieces are appended rather
            // than replacing the buffer.
            nodeData.append(ch, start, length);
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(),
                    " :raised in characters()..." + e.toString());
        }
    }

    @Override
    public boolean isToCache() {
        // Reports the parsed result as cacheable; getCacheFileName supplies "config" as the file
        // name.
        return true;
    }

    @Override
    public List<? extends Parcelable> getModelList() {
        // This parser produces a single model through getModelData rather than a list.
        return null;
    }

    /**
     * Get the aggregated Config object
     *
     * @return config
     */
    public Config getParsedData() {
        return this.config;
    }

    @Override
    public Parcelable.Creator getModelCreator() {
        return Config.CREATOR;
    }

    @Override
    public Parcelable getModelData() {

        return this.config;

    }

    @Override
    public void setModelData(Parcelable modelData) {
        // The cast throws ClassCastException for any Parcelable that is not a Config.
        this.config = (Config) modelData;

    }

    @Override
    public ParcelType getParcelType() {
        return ParcelType.TYPE_PARCELABLE;
    }

    @Override
    public String getCacheFileName() {
        return "config";
    }

    /**
     * Maps a numeric UI code to a layout name: 1 coverflow, 2 list1, 3 grid, 4 curve, 5 list2, 6
     * vertical_curve, 8 slide. Any other value, including 7, gives null.
     */
    public String parseUI(int uiType) {
        String type = null;

        if (uiType == 1) {
            type = "coverflow";
        } else if (uiType == 2) {
            type = "list1";
        } else if (uiType == 3) {
            type = "grid";
        } else if (uiType == 4) {
            type = "curve";
        } else if (uiType == 5) {
            type = "list2";
        } else if (uiType == 6) {
            type = "vertical_curve";
        } else if (uiType == 8) {
            type = "slide";
        }
        return type;
    }
}
