/*
 * Stand-in for the fund back-office web service port CalculaDataMovLiquidacaoPort: answered in-process from the
 * in-memory back-office (BackOffice).
 */
package webservices.cot.totvs.calculadatamovliquidacao;

import java.util.GregorianCalendar;
import java.util.Map;

import javax.xml.datatype.XMLGregorianCalendar;

import webservices.cot.totvs.BackOffice;
import webservices.cot.totvs.BackOfficePorts;
import webservices.cot.totvs.StandInPort;

/**
 * Settlement dates of a movement: position on the movement date, physical and financial settlement
 * that many business days later (the fund's days for applications "A*" or redemptions), next movement
 * date the next business day.
 */
public class CalculaDataMovLiquidacaoPortImpl extends StandInPort implements CalculaDataMovLiquidacaoPort {

    public CalculaDataMovLiquidacaoResponse calculaDataMovLiquidacao(CalculaDataMovLiquidacaoRequest request) {
        CalculaDataMovLiquidacaoResponse response = new CalculaDataMovLiquidacaoResponse();
        CalculaDataMovLiquidacaoRequest.Filtro filtro = request.getFiltro();
        Map<String, Object> fundo = BackOffice.get().fundo(filtro.getCdFundo());
        if (fundo == null) {
            response.setResponseMessages(mensagem(NENHUM_REGISTRO, "Fundo nao encontrado."));
            return response;
        }
        if (filtro.getDtMov() == null) {
            response.setResponseMessages(mensagem(PARAMETRO_REQUERIDO, "Parametro requerido: dtMov"));
            return response;
        }
        String sufixo = filtro.getCdTipoMov() != null && filtro.getCdTipoMov().trim().startsWith("A") ? "ENT" : "SAIDA";
        GregorianCalendar movimento = filtro.getDtMov().toGregorianCalendar();
        CalculaDataMovLiquidacaoResponse.Fundo datas = new CalculaDataMovLiquidacaoResponse.Fundo();
        datas.setDtPosicao(filtro.getDtMov());
        datas.setDtLiqFisica(diasUteis(movimento, dias(fundo.get("qtDiasLiqFis" + sufixo))));
        datas.setDtLiqFinanceira(diasUteis(movimento, dias(fundo.get("qtDiasLiqFinan" + sufixo))));
        datas.setDtPrxMov(diasUteis(movimento, 1));
        response.setFundo(datas);
        response.setResponseMessages(mensagem(SUCESSO, "Datas calculadas."));
        return response;
    }

    private static int dias(Object valor) {
        return valor == null ? 0 : Integer.parseInt(String.valueOf(valor).trim());
    }

    private static XMLGregorianCalendar diasUteis(GregorianCalendar inicio, int dias) {
        return BackOfficePorts.diasUteis(inicio, dias);
    }
}
