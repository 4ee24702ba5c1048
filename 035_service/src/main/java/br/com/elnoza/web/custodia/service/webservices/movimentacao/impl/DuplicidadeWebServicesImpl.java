/*
 * Checks whether a Movimento duplicates one already recorded, by calling a remote SOAP service.
 * verificarDuplicidade builds a fresh port on each call and points it at the URL supplied through
 * the setter. It then copies the movement's fund, investor, dates, type and settlement form into a
 * request, plus account data, quota count or typed value depending on those codes. The reply
 * becomes false when no duplicate exists, DuplicidadeException on a duplicate, and
 * MovimentacaoException on any other outcome; the method never returns true.
 */
package br.com.elnoza.web.custodia.service.webservices.movimentacao.impl;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.Movimento;
import br.com.elnoza.web.custodia.service.business.movimentacao.exception.DuplicidadeException;
import br.com.elnoza.web.custodia.service.business.movimentacao.exception.MovimentacaoException;
import br.com.elnoza.web.custodia.service.webservices.WebServicesHeaderProxyFactory;
import br.com.elnoza.web.custodia.service.webservices.impl.HeaderHandlerResolver;
import br.com.elnoza.web.custodia.service.webservices.movimentacao.IDuplicidadeWebServices;

import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.ws.BindingProvider;

import webservices.cot.totvs.global.ResponseMessages;
import webservices.cot.totvs.movimentoduplicado.ConsultarMovimentoDuplicadoPort;
import webservices.cot.totvs.movimentoduplicado.ConsultarMovimentoDuplicadoPortService;
import webservices.cot.totvs.movimentoduplicado.ConsultarMovimentoDuplicadoRequest;
import webservices.cot.totvs.movimentoduplicado.ConsultarMovimentoDuplicadoResponse;

/**
 * The Class DuplicidadeWebServicesImpl.
 * 
 */
public class DuplicidadeWebServicesImpl implements IDuplicidadeWebServices {

    /** The url web service mov duplicidade. */
    private String urlWebServiceMovDuplicidade;

    /** The log manager. */
    private ILogManager logManager;

    /*
     * (non-Javadoc)
     * 
     * @see br.com.elnoza.web.custodia.service.webservices.movimentacao.IDuplicidadeWebServices
     * #verificarDuplicidade
     * (br.com.elnoza.web.custodia.service.business.movimentacao.bean.Movimento)
     */
    @Override
    public boolean verificarDuplicidade(Movimento movimento) {
        boolean duplicidade = false;

        ConsultarMovimentoDuplicadoPortService service = new ConsultarMovimentoDuplicadoPortService();
        service.setHandlerResolver(new HeaderHandlerResolver());
        // A new service and port are created per call; the endpoint address is overridden with
        // urlWebServiceMovDuplicidade through the standard JAX-WS endpoint property, so the
        // configured URL is used instead of the default.
        ConsultarMovimentoDuplicadoPort port = service.getConsultarMovimentoDuplicadoPortSoap11();
        ((BindingProvider) port).getRequestContext().put("javax.xml.ws.service.endpoint.address", urlWebServiceMovDuplicidade);
        WebServicesHeaderProxyFactory.getWebServicesHeaderProxy().preencherDadosBinding((BindingProvider) port);

        ConsultarMovimentoDuplicadoRequest duplicadoRequest = new ConsultarMovimentoDuplicadoRequest();

        // The boolean flag is sent as "S" or "N", the form the remote request expects.
        duplicadoRequest.setIcSnFeitoConferido(movimento.getFeitoConferido() ? "S" : "N");
        duplicadoRequest.setCdFundo(movimento.getFundo().getIdFundoExterno());
        duplicadoRequest.setCdCotista(movimento.getCotista().getIdCotistaExterno());

        try {

            // One Calendar is reused for both dates; each setTime replaces the previous value
            // before its fields are read.
            Calendar calendar = GregorianCalendar.getInstance();

            calendar.setTime(movimento.getDataLiquidacaoFisica());

            // Calendar.MONTH is zero-based, so 1 is added: a March date gives 2 and is sent as 3.
            // Hour, minute, second and millisecond are 0 and the time zone offset is 0 minutes, so
            // only the calendar day is sent.
            duplicadoRequest.setDtLiqFisica(DatatypeFactory.newInstance().newXMLGregorianCalendar(calendar.get(Calendar.YEAR),
                    (calendar.get(Calendar.MONTH)) + 1, calendar.get(Calendar.DATE), 0, 0, 0, 0, 0));

            calendar.setTime(movimento.getDataMovimento());

            duplicadoRequest.setDtMovimento(DatatypeFactory.newInstance().newXMLGregorianCalendar(calendar.get(Calendar.YEAR),
                    (calendar.get(Calendar.MONTH)) + 1, calendar.get(Calendar.DATE), 0, 0, 0, 0, 0));

        } catch (DatatypeConfigurationException exception) {
            // The checked DatatypeConfigurationException is wrapped, so callers handle the same
            // MovimentacaoException used for service errors.
            throw new MovimentacaoException(exception);
        }

        // This indicator is fixed at "R" for every request, whatever the movement holds.
        duplicadoRequest.setIcArLiquidacao("R");
        duplicadoRequest.setCdPadraoMov(movimento.getAgendado() ? "A" : "N");
        duplicadoRequest.setCdTipoMov(movimento.getTipoMovimento().getCodigo());
        duplicadoRequest.setCdFormaLiquidacao(movimento.getTipoLiquidacao().getCodigoExterno());

        // Bank, agency and account are filled only for the external settlement codes "CC" and
        // "TE"; for other codes they stay unset in the request.
        if (movimento.getTipoLiquidacao().getCodigoExterno().equals("CC") || movimento.getTipoLiquidacao().getCodigoExterno().equals("TE")) {
            duplicadoRequest.setIdBanco(movimento.getConta().getBanco());
            duplicadoRequest.setCdAgencia(movimento.getConta().getAgencia());
            duplicadoRequest.setCdConta(movimento.getConta().getConta());
        }

        // Codes RC and NC send the typed quota count. Any code other than RC, NC, NT and RT sends
        // the typed value instead, so NT and RT send neither.
        if (movimento.getTipoMovimento().getCodigo().equals("RC") || movimento.getTipoMovimento().getCodigo().equals("NC")) {
            duplicadoRequest.setQtCotasDigitada(movimento.getQuantidadeDeCotasDigitada());
        } else {
            // the amount is sent only for movement types not based on quota counts
            if (!(movimento.getTipoMovimento().getCodigo().equals("RC") || movimento.getTipoMovimento().getCodigo().equals("NT")
                    || movimento.getTipoMovimento().getCodigo().equals("RT") || movimento.getTipoMovimento().getCodigo().equals("NC"))) {
                duplicadoRequest.setVlDigitado(movimento.getValorDigitado());
            }
        }

        ConsultarMovimentoDuplicadoResponse response = port.consultarMovimentoDuplicado(duplicadoRequest);

        // Only the first response message is inspected; its code decides between success handling
        // and an error.
        String codigoRetorno = response.getResponseMessages().getMessage().get(0).getCode();

        // With the success code, cdRetorno decides: 1 returns false, -100 throws
        // DuplicidadeException, and any other number throws MovimentacaoException carrying that
        // number as text.
        if ("EJCOT-0000".equals(codigoRetorno)) {
            if (response.getCdRetorno() == 1L) {
                duplicidade = false;
                return duplicidade;
            } else if (response.getCdRetorno() == -100L) {
                throw new DuplicidadeException("Duplicidade encontrada para o movimento.");
            } else {
                throw new MovimentacaoException("Erro na consulta da duplicidade do movimento.", String.valueOf(response.getCdRetorno()));
            }
        }

        // Any other message code fails with the message description followed by the code in
        // parentheses, as in "desc (code)".
        throw new MovimentacaoException("Erro na consulta da duplicidade do movimento.",
                response.getResponseMessages().getMessage().get(0).getDesc() + " (" + codigoRetorno + ")");

    }

    /**
     * Seta url web service mov duplicidade.
     * 
     * @param urlWebServiceMovDuplicidade
     *            the new url web service mov duplicidade
     */
    public void setUrlWebServiceMovDuplicidade(String urlWebServiceMovDuplicidade) {
        // The URL is read on every call to verificarDuplicidade, so a new value takes effect on
        // the next check.
        this.urlWebServiceMovDuplicidade = urlWebServiceMovDuplicidade;
    }

    /**
     * Seta log manager.
     * 
     * @param pLogManager
     *            the new log manager
     */
    public void setLogManager(ILogManager pLogManager) {
        this.logManager = pLogManager;
    }

}
