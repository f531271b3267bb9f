// Stand-in for the outside library com.digipolitan.libraries (foundation): an XML parser giving nested maps.
package com.digipolitan.libraries.foundation.classes.parsers;

import com.digipolitan.libraries.foundation.interfaces.parsers.IParser;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * parse returns a map with one entry, the root element's name, whose value is the root element's
 * map. An element's map holds its attributes under "@name", its trimmed text (when not empty)
 * under "text", and each child element under the child's name: one child gives its map, several
 * children of the same name give a List of maps in document order.
 */
public class XmlParser implements IParser {

    public XmlParser() {
    }

    @Override
    public Object parse(InputStream anInput) throws Exception {
        if (anInput == null) {
            throw new IllegalArgumentException("The input stream must not be null");
        }
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(false);
            factory.setValidating(false);
            factory.setExpandEntityReferences(false);
            try {
                factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            } catch (Exception e) {
                // Not supported by every parser.
            }
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document document = builder.parse(anInput);
            Element root = document.getDocumentElement();
            HashMap<String, Object> result = new HashMap<>();
            result.put(root.getNodeName(), toMap(root));
            return result;
        } finally {
            anInput.close();
        }
    }

    @SuppressWarnings("unchecked")
    private static HashMap<String, Object> toMap(Element anElement) {
        HashMap<String, Object> map = new HashMap<>();
        NamedNodeMap attributes = anElement.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++) {
            Node attribute = attributes.item(i);
            map.put("@" + attribute.getNodeName(), attribute.getNodeValue());
        }
        StringBuilder text = new StringBuilder();
        NodeList children = anElement.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            short type = child.getNodeType();
            if (type == Node.ELEMENT_NODE) {
                String name = child.getNodeName();
                HashMap<String, Object> childMap = toMap((Element) child);
                Object existing = map.get(name);
                if (existing == null) {
                    map.put(name, childMap);
                } else if (existing instanceof List) {
                    ((List<Object>) existing).add(childMap);
                } else {
                    List<Object> list = new ArrayList<>();
                    list.add(existing);
                    list.add(childMap);
                    map.put(name, list);
                }
            } else if (type == Node.TEXT_NODE || type == Node.CDATA_SECTION_NODE) {
                text.append(child.getNodeValue());
            }
        }
        String trimmed = text.toString().trim();
        if (!trimmed.isEmpty()) {
            map.put("text", trimmed);
        }
        return map;
    }
}
