/*
 * Turns an XML stream into a flat key-value map. The first attribute of each start tag is the key.
 * For KEY_CATEGORY_NUM the second attribute is the value, and for any other key the element's text
 * is. Pairs with an empty key or value are skipped, and a repeated key keeps its last value.
 */
package utils.frank.havefun;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class PullParseXML {
	
	public Map<String, Object> getItemsByParseXml(InputStream is) throws Exception {
		Map<String, Object> map = new HashMap<String, Object>();
		String key = "";
		String value = "";
		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		XmlPullParser parser = factory.newPullParser();
		parser.setInput(is, "utf-8");
		int eventType = parser.getEventType();
		while (eventType != XmlPullParser.END_DOCUMENT) {
			switch (eventType) {
			case XmlPullParser.START_TAG:
				if(parser.getAttributeCount() > 0) {
					// Tags without attributes leave key empty, so nothing is stored for them.
					key = parser.getAttributeValue(0);
					if(key.equals("KEY_CATEGORY_NUM")) {
						value = parser.getAttributeValue(1);
					} else {
						// nextText throws if the element contains child elements rather than only
						// text.
						value = parser.nextText();
					}
				}
				if(!key.equals("") && !value.equals("")) {
					map.put(key, value);
				}
				key = "";value = "";
				break;
			}
			eventType = parser.next();
		}	
		return map;
	}
}
