/*
 * Stand-in for the wsimport-generated JAXB request/response type ListarClearingsRequest of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.listarclearings;

import webservices.cot.totvs.commons.v1.ListarRequestType;
import webservices.cot.totvs.global.MessageControl;

public class ListarClearingsRequest {
    protected ListarRequestType filtro;
    public ListarRequestType getFiltro() {
        return filtro;
    }
    public void setFiltro(ListarRequestType value) {
        this.filtro = value;
    }
    protected MessageControl messageControl;
    public MessageControl getMessageControl() {
        return messageControl;
    }
    public void setMessageControl(MessageControl value) {
        this.messageControl = value;
    }
}

