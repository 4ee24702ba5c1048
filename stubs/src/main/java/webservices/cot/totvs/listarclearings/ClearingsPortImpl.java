/*
 * Stand-in for the fund back-office web service port ClearingsPort: answered in-process from the
 * in-memory back-office (BackOffice).
 */
package webservices.cot.totvs.listarclearings;

import java.util.Map;

import webservices.cot.totvs.BackOffice;
import webservices.cot.totvs.StandInPort;
import webservices.cot.totvs.commons.v1.Item;
import webservices.cot.totvs.commons.v1.ListItem;

/** The clearings registered in the back-office. */
public class ClearingsPortImpl extends StandInPort implements ClearingsPort {

    public ListarClearingsResponse listarClearings(ListarClearingsRequest request) {
        ListarClearingsResponse response = new ListarClearingsResponse();
        ListItem listItem = new ListItem();
        for (Map.Entry<String, String> clearing : BackOffice.get().clearings().entrySet()) {
            Item item = new Item();
            item.setCode(clearing.getKey());
            item.setDescription(clearing.getValue());
            listItem.getItem().add(item);
        }
        ListarClearingsResponse.Lista lista = new ListarClearingsResponse.Lista();
        lista.setListItem(listItem);
        response.setLista(lista);
        return response;
    }
}
