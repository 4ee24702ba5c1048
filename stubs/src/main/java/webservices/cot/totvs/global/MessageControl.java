/*
 * Stand-in for the JAXB type global.MessageControl of the fund back-office web services: the control
 * block every request carries (calling system, user, moment of the request).
 */
package webservices.cot.totvs.global;

import javax.xml.datatype.XMLGregorianCalendar;

public class MessageControl {

    protected String sistema;

    protected String usuario;

    protected XMLGregorianCalendar dataHora;

    public String getSistema() {
        return sistema;
    }

    public void setSistema(String value) {
        this.sistema = value;
    }

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String value) {
        this.usuario = value;
    }

    public XMLGregorianCalendar getDataHora() {
        return dataHora;
    }

    public void setDataHora(XMLGregorianCalendar value) {
        this.dataHora = value;
    }
}
