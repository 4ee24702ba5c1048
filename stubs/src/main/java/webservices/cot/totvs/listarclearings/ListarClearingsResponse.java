/*
 * Stand-in for the wsimport-generated JAXB request/response type ListarClearingsResponse of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.listarclearings;

import webservices.cot.totvs.commons.v1.ListItem;

public class ListarClearingsResponse {
    protected ListarClearingsResponse.Lista lista;
    public ListarClearingsResponse.Lista getLista() {
        return lista;
    }
    public void setLista(ListarClearingsResponse.Lista value) {
        this.lista = value;
    }
    public static class Lista {
        protected ListItem listItem;
        public ListItem getListItem() {
            return listItem;
        }
        public void setListItem(ListItem value) {
            this.listItem = value;
        }
    }
}

