/*
 * Stand-in for the wsimport-generated JAXB request/response type CalculaDataMovLiquidacaoResponse of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.calculadatamovliquidacao;

import javax.xml.datatype.XMLGregorianCalendar;
import webservices.cot.totvs.global.ResponseMessages;

public class CalculaDataMovLiquidacaoResponse {
    protected CalculaDataMovLiquidacaoResponse.Fundo fundo;
    public CalculaDataMovLiquidacaoResponse.Fundo getFundo() {
        return fundo;
    }
    public void setFundo(CalculaDataMovLiquidacaoResponse.Fundo value) {
        this.fundo = value;
    }
    protected ResponseMessages responseMessages;
    public ResponseMessages getResponseMessages() {
        return responseMessages;
    }
    public void setResponseMessages(ResponseMessages value) {
        this.responseMessages = value;
    }
    public static class Fundo {
        protected XMLGregorianCalendar dtLiqFinanceira;
        public XMLGregorianCalendar getDtLiqFinanceira() {
            return dtLiqFinanceira;
        }
        public void setDtLiqFinanceira(XMLGregorianCalendar value) {
            this.dtLiqFinanceira = value;
        }
        protected XMLGregorianCalendar dtLiqFisica;
        public XMLGregorianCalendar getDtLiqFisica() {
            return dtLiqFisica;
        }
        public void setDtLiqFisica(XMLGregorianCalendar value) {
            this.dtLiqFisica = value;
        }
        protected XMLGregorianCalendar dtPosicao;
        public XMLGregorianCalendar getDtPosicao() {
            return dtPosicao;
        }
        public void setDtPosicao(XMLGregorianCalendar value) {
            this.dtPosicao = value;
        }
        protected XMLGregorianCalendar dtPrxMov;
        public XMLGregorianCalendar getDtPrxMov() {
            return dtPrxMov;
        }
        public void setDtPrxMov(XMLGregorianCalendar value) {
            this.dtPrxMov = value;
        }
    }
}

