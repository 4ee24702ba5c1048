/*
 * Stand-in for the wsimport-generated JAXB request/response type ListItem of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.commons.v1;

import java.util.ArrayList;
import java.util.List;

public class ListItem {
    protected List<Item> item;
    public List<Item> getItem() {
        if (item == null) {
            item = new ArrayList<Item>();
        }
        return item;
    }
}

