/*
 * Reads dialog button settings from an XML file on disk and returns them sorted by button id.
 * getDialogButtonConfigs walks the document with a pull parser and fills one
 * PointreadDialogButtonConfig per button element. Each button takes its id attribute and its
 * width, height, x, y and soundpath child elements. The list then goes to sortBySortNum. A null
 * path or a missing file yields an empty list.
 */
package com.zalrino.digital.ebook;

import android.content.Context;
import android.util.Xml;

import com.zalrino.core.utils.LoggerUtilsKt;
import com.zalrino.digital.ebook.entity.PointreadDialogButtonConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Package: com.zalrino.digital.ebook
 * ClassName: PointreadXmlOperate
 * Description: xml config resolve class
 */
public class PointreadXmlOperate {
    private static final String TAG = "XmlOperate";

    /**
     * Parse failures do not propagate: the stack trace is printed, and the buttons that were
     * closed before the failure are still returned, sorted. Only an IOException thrown while
     * closing the stream in the catch block escapes.
     */
    public static List<PointreadDialogButtonConfig> getDialogButtonConfigs(Context context, String xmlPath) throws IOException {

        List<PointreadDialogButtonConfig> list = new ArrayList<>();

        LoggerUtilsKt.logError(TAG, "xmlPath: " + xmlPath);
        if (xmlPath != null) {
            File f = new File(xmlPath);
            // Placeholder so that child elements appearing before any button element have an
            // object to write into; such values are never added to the list.
            PointreadDialogButtonConfig buttonConfig = new PointreadDialogButtonConfig();
            if (!f.exists()) {
                return sortBySortNum(list);
            }
            InputStream in = null;
            try {
                in = new FileInputStream(xmlPath);
                XmlPullParserFactory factory = XmlPullParserFactory.newInstance();

                factory.setNamespaceAware(true);

                //获取XmlPullParser的实例
                XmlPullParser parser = Xml.newPullParser();
                //设置输入流 并指明编码方式
                parser.setInput(in, "utf-8");

                // Events are handled in document order, so each child value lands on the button
                // opened most recently.
                for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {

                    switch (eventType) {
                        case XmlPullParser.START_DOCUMENT: {
                            list = new ArrayList<>();
                            break;
                        }
                        case XmlPullParser.START_TAG: {
                            String name = parser.getName();
                            if ("button".equals(name)) {
                                // Each button start tag replaces the current object, so a button
                                // is added to the list only at its own end tag.
                                buttonConfig = new PointreadDialogButtonConfig();

                                // The id is read from the first attribute, whatever its name. A
                                // non-numeric or absent value throws and ends parsing.
                                int buttonId = Integer.parseInt(parser.getAttributeValue(0).trim());
                                buttonConfig.setId(buttonId);
                            } else if ("width".equals(name)) {
                                // nextText reads the element's text and moves to its end tag, so
                                // these elements must contain only text.
                                float normalWidth = Float.parseFloat(parser.nextText().trim());
                                buttonConfig.setWidth(normalWidth);
                            } else if ("height".equals(name)) {
                                float normalHeight = Float.parseFloat(parser.nextText().trim());
                                buttonConfig.setHeight(normalHeight);
                            } else if ("x".equals(name)) {
                                float normalX = Float.parseFloat(parser.nextText().trim());
                                buttonConfig.setcX(normalX);
                            } else if ("y".equals(name)) {
                                float normalY = Float.parseFloat(parser.nextText().trim());
                                buttonConfig.setcY(normalY);
                            } else if ("soundpath".equals(name)) {
                                String soundpath = parser.nextText().trim();
                                buttonConfig.setSoundFilePath(soundpath);
                            }

                            break;
                        }
                        case XmlPullParser.END_TAG: {
                            String localName = parser.getName();
                            if ("button".equals(localName)) {
                                list.add(buttonConfig);
                            }

                            break;
                        }
                        default:
                            break;
                    }
                }
                in.close();
            } catch (Exception e) {
                if (in != null) {
                    in.close();
                }
                e.printStackTrace();
            }
        }

        // For example, buttons read in id order 3, 1, 2 come back as 1, 2, 3.
        list = sortBySortNum(list);//按序号升序排序
        return list;
    }

    /**
     * Sorts the given list in place by ascending id with a bubble sort and returns the same list.
     * Buttons with equal ids keep their read order, because only strictly greater ids are swapped.
     * After pass i the last i+1 entries are final, which is why the inner loop stops at size - i -
     * 1.
     */
    public static List<PointreadDialogButtonConfig> sortBySortNum(List<PointreadDialogButtonConfig> list) {
        int size = list.size();
        for (int i = 0; i < size; ++i) {
            for (int j = 0; j < size - i - 1; ++j) {
                if (list.get(j).getId() > list.get(j + 1).getId()) {
                    PointreadDialogButtonConfig temp = list.get(j);
                    list.set(j, list.get(j + 1));
                    list.set(j + 1, temp);
                }
            }
        }
        return list;
    }
}
