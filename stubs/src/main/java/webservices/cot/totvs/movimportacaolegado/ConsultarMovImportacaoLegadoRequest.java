/*
 * Stand-in for the wsimport-generated JAXB request/response type ConsultarMovImportacaoLegadoRequest of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.movimportacaolegado;

import java.util.ArrayList;
import java.util.List;
import webservices.cot.totvs.global.MessageControl;

public class ConsultarMovImportacaoLegadoRequest {
    protected ConsultarMovImportacaoLegadoRequest.Filtro filtro;
    public ConsultarMovImportacaoLegadoRequest.Filtro getFiltro() {
        return filtro;
    }
    public void setFiltro(ConsultarMovImportacaoLegadoRequest.Filtro value) {
        this.filtro = value;
    }
    protected MessageControl messageControl;
    public MessageControl getMessageControl() {
        return messageControl;
    }
    public void setMessageControl(MessageControl value) {
        this.messageControl = value;
    }
    public static class Filtro {
        protected ConsultarMovImportacaoLegadoRequest.Filtro.ListaIdProtocolo listaIdProtocolo;
        public ConsultarMovImportacaoLegadoRequest.Filtro.ListaIdProtocolo getListaIdProtocolo() {
            return listaIdProtocolo;
        }
        public void setListaIdProtocolo(ConsultarMovImportacaoLegadoRequest.Filtro.ListaIdProtocolo value) {
            this.listaIdProtocolo = value;
        }
        public static class ListaIdProtocolo {
            protected List<Long> idProtocolo;
            public List<Long> getIdProtocolo() {
                if (idProtocolo == null) {
                    idProtocolo = new ArrayList<Long>();
                }
                return idProtocolo;
            }
        }
    }
}

