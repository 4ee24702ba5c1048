package br.com.elnoza.web.custodia.service.webservices.movimentacao.impl;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cnpj;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Conta;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cpf;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.PessoaFisica;
import br.com.elnoza.web.custodia.service.business.empresa.bean.PessoaJuridica;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.PosicaoFundo;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.FormaLiquidacao;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.Movimento;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.MovimentosCotista;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.MovimentosData;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.MovimentosFundo;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.PosicaoNota;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoClearing;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoLiquidacao;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoMovimento;
import br.com.elnoza.web.custodia.service.business.movimentacao.exception.MovimentacaoException;
import br.com.elnoza.web.custodia.service.business.relatorio.exception.RelatorioCustodiaServiceException;
import br.com.elnoza.web.custodia.service.webservices.WebServicesHeaderFactory;
import br.com.elnoza.web.custodia.service.webservices.WebServicesHeaderProxyFactory;
import br.com.elnoza.web.custodia.service.webservices.impl.HeaderHandlerResolver;
import br.com.elnoza.web.custodia.service.webservices.movimentacao.IMovimentacaoWebServices;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.ws.BindingProvider;

import webservices.cot.totvs.global.ResponseMessages;
import webservices.cot.totvs.movimento.ExcluirMovimentoRequest;
import webservices.cot.totvs.movimento.ExcluirMovimentoResponse;
import webservices.cot.totvs.movimento.IncluirMovimentoRequest;
import webservices.cot.totvs.movimento.IncluirMovimentoResponse;
import webservices.cot.totvs.movimento.MovimentoPort;
import webservices.cot.totvs.movimento.MovimentoPortService;
import webservices.cot.totvs.movimentoanaliticocotista.MovAnaliticoCotistaAliqReport;
import webservices.cot.totvs.movimentoanaliticocotista.MovAnaliticoFundoAliqReport;
import webservices.cot.totvs.movimentoanaliticocotista.ObterRelMovAnaliticoCotistaAliqRequest;
import webservices.cot.totvs.movimentoanaliticocotista.ObterRelMovAnaliticoCotistaAliqResponse;
import webservices.cot.totvs.movimentoanaliticocotista.ObterRelMovAnaliticoFundoAliqRequest;
import webservices.cot.totvs.movimentoanaliticocotista.ObterRelMovAnaliticoFundoAliqResponse;
import webservices.cot.totvs.movimentoanaliticocotista.RelMovAnaliticoCotistaPort;
import webservices.cot.totvs.movimentoanaliticocotista.RelMovAnaliticoCotistaPortService;
import webservices.cot.totvs.movimentofeitoconferido.ConferirMovimentoFeitoRequest;
import webservices.cot.totvs.movimentofeitoconferido.ConferirMovimentoFeitoResponse;
import webservices.cot.totvs.movimentofeitoconferido.ExcluirMovimentoFeitoRequest;
import webservices.cot.totvs.movimentofeitoconferido.ExcluirMovimentoFeitoResponse;
import webservices.cot.totvs.movimentofeitoconferido.IncluirMovimentoFeitoRequest;
import webservices.cot.totvs.movimentofeitoconferido.IncluirMovimentoFeitoResponse;
import webservices.cot.totvs.movimentofeitoconferido.MovimentoFeitoConferidoPort;
import webservices.cot.totvs.movimentofeitoconferido.MovimentoFeitoConferidoPortService;

/**
 * Holds only configuration set through setters; each method creates its own service and port
 * objects per call instead of keeping a client between calls.
 */
public class MovimentacaoWebServicesImpl implements IMovimentacaoWebServices {

    /**
     * Injected through setLogManager; the error line in conferirMovimento is written through the
     * log manager obtained from the common service factory, not through this field.
     */
    private ILogManager logManager;

    /**
     * Endpoint address for the plain movement port, used by excluirMovimentoAgendado and
     * processarMovimento; it is put into each port's request context under
     * ENDPOINT_ADDRESS_PROPERTY, which makes JAX-WS send the call to this address rather than the
     * one in the service definition.
     */
    private String urlWebServiceMovimento;

    /**
     * Endpoint address for the made-and-checked port, used by conferirMovimento,
     * excluirMovimentoFeitoConferido and processarMovimentoFeitoConferido.
     */
    private String urlWebServiceMovimentoFeitoConferido;

    /**
     * Endpoint address for the analytic report port, used by obterMovimentacaoFundoPeriodo and
     * obterMovimentacaoCotistaFundoPeriodo.
     */
    private String urlWebServiceRelMovAnaliticoCotista;

    /**
     * Chooses the insertion service from the fund's parameters; both paths send the movement and,
     * on success, write the note id generated by the server back into the same Movimento object,
     * so the caller reads the new id from its own argument. The fund and its parameter object must
     * be present, since they are dereferenced before any call.
     */
    @Override
    public void inserirMovimento(Movimento movimento) {
        // A true made-and-checked flag routes the movement to the made-and-checked service, whose
        // request has its own field set; any other value takes the plain movement service.
        if (movimento.getFundo().getFundoParametro().getFeitoConferido()) {
            processarMovimentoFeitoConferido(movimento);
        }
        else {
            processarMovimento(movimento);
        }
    }

    /**
     * Confirms a previously made movement, identified only by its note id, and returns the
     * description of the first response message. Success (EJCOT-0000) and the tolerated code
     * EJCOT-9999 both return that description; EJCOT-9999 is also written to the error log, so the
     * caller gets the server's text instead of an exception. Every other code, including a null
     * one, throws MovimentacaoException.
     */
    @Override
    public String conferirMovimento(Movimento movimento) {

        // The empty string is always replaced by the first message's description before any
        // return.
        String menssagem = "";

        // The handler resolver is set on the service before the port is obtained, because JAX-WS
        // applies a service's resolver to the ports it creates afterwards; set later, the header
        // handlers would not run for this port.
        MovimentoFeitoConferidoPortService service = new MovimentoFeitoConferidoPortService();
        service.setHandlerResolver(new HeaderHandlerResolver());

        // Takes the SOAP 1.1 binding of the port; the cast to BindingProvider below is what gives
        // access to its request context.
        MovimentoFeitoConferidoPort port = service.getMovimentoFeitoConferidoPortSoap11();

        ((BindingProvider) port).getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, this.urlWebServiceMovimentoFeitoConferido);

        // The shared header proxy receives the binding after the endpoint address is placed, so it
        // works on the same request context that the call will use.
        WebServicesHeaderProxyFactory.getWebServicesHeaderProxy().preencherDadosBinding((BindingProvider) port);

        ConferirMovimentoFeitoRequest request = new ConferirMovimentoFeitoRequest();

        // Each request gets its own message-control header from the header factory; it is filled
        // per call, not reused between requests.
        request.setMessageControl(WebServicesHeaderFactory.getWebServicesHeader().preencherMessageControl());

        ConferirMovimentoFeitoRequest.MovimentoFeito movimentoFeito = new ConferirMovimentoFeitoRequest.MovimentoFeito();
        // Only the note id travels; it is usually the id that an earlier insertion wrote back into
        // the Movimento.
        movimentoFeito.setIdNota(movimento.getIdNota());
        request.setMovimentoFeito(movimentoFeito);

        // Blocking call; transport or SOAP faults leave this method as JAX-WS runtime exceptions
        // before any return code is read.
        ConferirMovimentoFeitoResponse response = port.conferirMovimentoFeito(request);

        // Only the first message of the response is read; an empty message list makes get(0) throw
        // IndexOutOfBoundsException.
        final String codigoRetorno = response.getResponseMessages().getMessage().get(0).getCode();
        menssagem = response.getResponseMessages().getMessage().get(0).getDesc();

        // EJCOT-9999 apenas registra o erro, sem interromper a operação
        if ("EJCOT-9999".equals(codigoRetorno)) {
            // The log entry is the code followed by a space and the description, e.g. "EJCOT-9999
            // " plus the server's text.
            BradescoCommonServiceFactory.getLogManager().error(
                    codigoRetorno + " " + response.getResponseMessages().getMessage().get(0).getDesc());
        }
        // restantes continuam seguindo regras atuais, todo erro
        else if (!"EJCOT-0000".equals(codigoRetorno)) {
            // Reached for every code other than EJCOT-0000 and EJCOT-9999; the literal goes on the
            // left of equals, so a null code also lands here. Example: code EJCOT-0001 with
            // description D gives the exception message "EJCOT-0001 D".
            throw new MovimentacaoException(codigoRetorno + " " + response.getResponseMessages().getMessage().get(0).getDesc());

        }

        // Holds the server's description on both non-throwing paths, success and EJCOT-9999.
        return menssagem;

    }

    /**
     * Deletes a movement through the plain movement service, identified only by the note id of the
     * given Movimento. Any code other than EJCOT-0000 throws MovimentacaoException; unlike
     * conferirMovimento, no other code is tolerated, and the method returns nothing on success.
     */
    @Override
    public void excluirMovimentoAgendado(Movimento movimentoRemocao) {
        // Same port setup as the other calls: service, handler resolver, SOAP 1.1 port, endpoint
        // from urlWebServiceMovimento, then header proxy binding data.
        MovimentoPortService service = new MovimentoPortService();
        service.setHandlerResolver(new HeaderHandlerResolver());

        MovimentoPort port = service.getMovimentoPortSoap11();

        ((BindingProvider) port).getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, this.urlWebServiceMovimento);

        WebServicesHeaderProxyFactory.getWebServicesHeaderProxy().preencherDadosBinding((BindingProvider) port);

        ExcluirMovimentoRequest request = new ExcluirMovimentoRequest();

        request.setMessageControl(WebServicesHeaderFactory.getWebServicesHeader().preencherMessageControl());

        ExcluirMovimentoRequest.MovimentoExcluir movimento = new ExcluirMovimentoRequest.MovimentoExcluir();

        // Only the note id is copied from movimentoRemocao; every other field of the Movimento is
        // ignored by this request.
        movimento.setIdNota(movimentoRemocao.getIdNota());

        request.setMovimentoExcluir(movimento);

        // Blocking call to the plain movement service's delete operation.
        ExcluirMovimentoResponse response = port.excluirMovimento(request);

        // The exception gets two arguments: a message with the returned code appended, and the
        // server's description as the second value.
        String codigoRetorno = response.getResponseMessages().getMessage().get(0).getCode();
        if (!"EJCOT-0000".equals(codigoRetorno)) {
            throw new MovimentacaoException("Código de retorno diferente de sucesso/registro não encontrado. Code:" + codigoRetorno,
                    response.getResponseMessages().getMessage().get(0).getDesc());
        }

    }

    /**
     * Deletes a made-and-checked movement by note id through the made-and-checked port, with the
     * same success rule as excluirMovimentoAgendado: only EJCOT-0000 returns normally.
     */
    @Override
    public void excluirMovimentoFeitoConferido(Long idNota) {
        MovimentoFeitoConferidoPortService service = new MovimentoFeitoConferidoPortService();
        service.setHandlerResolver(new HeaderHandlerResolver());

        MovimentoFeitoConferidoPort port = service.getMovimentoFeitoConferidoPortSoap11();

        ((BindingProvider) port).getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, this.urlWebServiceMovimentoFeitoConferido);

        WebServicesHeaderProxyFactory.getWebServicesHeaderProxy().preencherDadosBinding((BindingProvider) port);

        ExcluirMovimentoFeitoRequest request = new ExcluirMovimentoFeitoRequest();

        request.setMessageControl(WebServicesHeaderFactory.getWebServicesHeader().preencherMessageControl());

        ExcluirMovimentoFeitoRequest.MovimentoFeito movimentoFeito = new ExcluirMovimentoFeitoRequest.MovimentoFeito();
        // The id comes straight from the argument; no Movimento is needed for this deletion.
        movimentoFeito.setIdNota(idNota);
        request.setMovimentoFeito(movimentoFeito);

        ExcluirMovimentoFeitoResponse response = port.excluirMovimentoFeito(request);

        // Code handling matches excluirMovimentoAgendado; the first message's code decides, and
        // its description goes into the exception.
        String codigoRetorno = response.getResponseMessages().getMessage().get(0).getCode();
        if (!"EJCOT-0000".equals(codigoRetorno)) {
            throw new MovimentacaoException("Código de retorno diferente de sucesso/registro não encontrado. Code:" + codigoRetorno,
                    response.getResponseMessages().getMessage().get(0).getDesc());
        }

    }

    /**
     * Builds an IncluirMovimentoRequest from the movement, choosing which optional fields to send
     * by the movement type code, calls the plain movement service, and on EJCOT-0000 stores the
     * generated note id in pMovimento. Dates, type, cotista, fund, settlement type and clearing
     * are always read, so those objects must be present on the movement.
     */
    private void processarMovimento(Movimento pMovimento) {

        MovimentoPortService service = new MovimentoPortService();
        service.setHandlerResolver(new HeaderHandlerResolver());

        MovimentoPort port = service.getMovimentoPortSoap11();

        ((BindingProvider) port).getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, this.urlWebServiceMovimento);

        WebServicesHeaderProxyFactory.getWebServicesHeaderProxy().preencherDadosBinding((BindingProvider) port);

        IncluirMovimentoRequest request = new IncluirMovimentoRequest();
        request.setMessageControl(WebServicesHeaderFactory.getWebServicesHeader().preencherMessageControl());

        IncluirMovimentoRequest.MovimentoIncluir movimentoIncluir = new IncluirMovimentoRequest.MovimentoIncluir();
        // One Calendar in the JVM's default time zone is reused for both dates; only the year,
        // month and day are read from it.
        Calendar calendar = GregorianCalendar.getInstance();

        try {
            // Dates are sent as date-only values at midnight with zone offset 0. Calendar.MONTH is
            // zero-based, hence the plus one: a date whose Calendar.MONTH is 2 is sent with month
            // 3, day unchanged, at 00:00:00.000.
            calendar.setTime(pMovimento.getDataPosicaoFundo());
            movimentoIncluir.setDtPosicaoFundo(
                    DatatypeFactory.newInstance().newXMLGregorianCalendar(calendar.get(Calendar.YEAR), (calendar.get(Calendar.MONTH) + 1),
                            calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0, 0, 0));

            // setTime replaces every field of the reused Calendar, so nothing from the fund
            // position date carries over into the movement date.
            calendar.setTime(pMovimento.getDataMovimento());
            movimentoIncluir.setDtMovimento(
                    DatatypeFactory.newInstance().newXMLGregorianCalendar(calendar.get(Calendar.YEAR), (calendar.get(Calendar.MONTH) + 1),
                            calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0, 0, 0));
        }
        catch (DatatypeConfigurationException exception) {
            // A failure to create the XML datatype factory is wrapped in MovimentacaoException, so
            // callers see one exception type for this call.
            throw new MovimentacaoException(exception);
        }

        // Scheduled movements are sent with pattern "A", all others with "N"; the made-and-checked
        // path uses the same rule.
        movimentoIncluir.setCdPadraoMov(pMovimento.getAgendado() ? "A" : "N");
        movimentoIncluir.setCdTipoMov(pMovimento.getTipoMovimento().getCodigo());
        // External ids of the cotista and the fund are sent, the codes the remote service knows
        // them by.
        movimentoIncluir.setCdCotista(pMovimento.getCotista().getIdCotistaExterno());
        movimentoIncluir.setCdFundo(pMovimento.getFundo().getIdFundoExterno());

        String codigoMovimento = pMovimento.getTipoMovimento().getCodigo();
        // The redemption criterion is sent only when the movement has one and its type code is not
        // "A". Example: type RT with a criterion sends its code; type A with a criterion omits it.
        if (pMovimento.getCriterioResgateFundo() != null && !codigoMovimento.equals("A")) {
            movimentoIncluir.setCdCriterioResgate(pMovimento.getCriterioResgateFundo().getCodigo());
        }

        // The settlement form field takes the external code of the movement's settlement type, the
        // same value tested below for bank account data.
        movimentoIncluir.setCdFormaLiquidacao(pMovimento.getTipoLiquidacao().getCodigoExterno());

        // The typed value is sent for every type code except RC, NT and RT; A, NC, NL and NB all
        // carry it.
        if (!codigoMovimento.equals("RC") && !codigoMovimento.equals("NT")
                && !codigoMovimento.equals("RT")) {
            movimentoIncluir.setVlDigitado(pMovimento.getValorDigitado());
        }

        // For RC the value field carries the typed share quantity instead of a money value.
        // Example: RC with 150 typed shares sends vlDigitado 150 and qtCotasDigitada 150.
        if (codigoMovimento.equals("RC")) {
            movimentoIncluir.setVlDigitado(pMovimento.getQuantidadeDeCotasDigitada());
        }

        // RC and NC send the typed share quantity; NC therefore sends both the typed value and the
        // quantity.
        if (codigoMovimento.equals("RC") || codigoMovimento.equals("NC")) {
            movimentoIncluir.setQtCotasDigitada(pMovimento.getQuantidadeDeCotasDigitada());
        }

        // Note-based types NT, NL, NB and NC send the typed note id in idNota; for other types the
        // field stays unset.
        if (codigoMovimento.equals("NT") || codigoMovimento.equals("NL")
                || codigoMovimento.equals("NB") || codigoMovimento.equals("NC")) {

            movimentoIncluir.setIdNota(pMovimento.getIdNotaDigitada());
        }

        // TODO verificar se tem alteração nessas sessões...
        String formaLiquidacao = pMovimento.getTipoLiquidacao().getCodigoExterno();
        System.out.println("TE".equals(formaLiquidacao));
        // Bank, agency and account are copied only for settlement forms TE and CC; for any other
        // form getConta is never called, so the movement may carry no account.
        if ("TE".equals(formaLiquidacao) || "CC".equals(formaLiquidacao)) {

            movimentoIncluir.setIdBanco(pMovimento.getConta().getBanco());
            // The agency is converted to its text form with String.valueOf before sending.
            movimentoIncluir.setCdAgencia(String.valueOf(pMovimento.getConta().getAgencia()));
            movimentoIncluir.setCdConta(pMovimento.getConta().getConta());
        }
        // The settlement indicator is fixed to "R" on both insertion paths.
        movimentoIncluir.setIcArLiquidacao("R");

        // The clearing is always dereferenced, so the movement needs a clearing with a code.
        movimentoIncluir.setCdClearing(pMovimento.getCodigoClearing().getCodigo());
        // The restored-movement flag is always sent as "N" from this path.
        movimentoIncluir.setIcSnMovRestaurado("N");

        request.setMovimentoIncluir(movimentoIncluir);

        IncluirMovimentoResponse response = port.incluirMovimento(request);

        String codigoRetorno = response.getResponseMessages().getMessage().get(0).getCode();

        // Only EJCOT-0000 counts as success here; no other code is tolerated.
        if ("EJCOT-0000".equals(codigoRetorno)) {

            // The generated note id is written back into the caller's movement; it is the id that
            // conferirMovimento and the delete methods later expect.
            pMovimento.setIdNota(response.getIdNotaGerada());

        }
        else {

            throw new MovimentacaoException("Código de retorno diferente de sucesso/registro não encontrado. Code:" + codigoRetorno,
                    response.getResponseMessages().getMessage().get(0).getDesc());
        }
    }

    /**
     * Builds an IncluirMovimentoFeitoRequest for funds whose parameters enable the
     * made-and-checked flow. Compared with processarMovimento it sends only the movement date,
     * with no fund position date, puts the typed note id into idNotaDigitada, never copies the RC
     * share quantity into the value field, adds a fixed CPMF flag and history text, and sends no
     * restored flag. On EJCOT-0000 the generated note id is written back into pMovimento.
     */
    private void processarMovimentoFeitoConferido(Movimento pMovimento) {
        MovimentoFeitoConferidoPortService service = new MovimentoFeitoConferidoPortService();
        service.setHandlerResolver(new HeaderHandlerResolver());

        MovimentoFeitoConferidoPort port = service.getMovimentoFeitoConferidoPortSoap11();

        ((BindingProvider) port).getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, this.urlWebServiceMovimentoFeitoConferido);

        WebServicesHeaderProxyFactory.getWebServicesHeaderProxy().preencherDadosBinding((BindingProvider) port);

        IncluirMovimentoFeitoRequest request = new IncluirMovimentoFeitoRequest();
        request.setMessageControl(WebServicesHeaderFactory.getWebServicesHeader().preencherMessageControl());

        IncluirMovimentoFeitoRequest.MovimentoFeito movimentoFeitoIncluir = new IncluirMovimentoFeitoRequest.MovimentoFeito();

        Calendar calendar = GregorianCalendar.getInstance();
        // The movement date is read before the try; only the XML calendar creation can raise
        // DatatypeConfigurationException.
        calendar.setTime(pMovimento.getDataMovimento());

        try {
            movimentoFeitoIncluir.setDtMov(
                    DatatypeFactory.newInstance().newXMLGregorianCalendar(calendar.get(Calendar.YEAR), (calendar.get(Calendar.MONTH) + 1),
                            calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0, 0, 0));
        }
        catch (DatatypeConfigurationException exception) {
            // The wrapping exception carries a fixed message together with the cause.
            throw new MovimentacaoException("Erro no processamento da data do movimento", exception);
        }

        movimentoFeitoIncluir.setCdTipoMov(pMovimento.getTipoMovimento().getCodigo());
        movimentoFeitoIncluir.setCdPadraoMov(pMovimento.getAgendado() ? "A" : "N");
        movimentoFeitoIncluir.setCdCotista(pMovimento.getCotista().getIdCotistaExterno());
        movimentoFeitoIncluir.setCdFundo(pMovimento.getFundo().getIdFundoExterno());

        String codigoMovimento = pMovimento.getTipoMovimento().getCodigo();
        // Same exclusion as the plain path: RC, NT and RT send no typed value. Unlike
        // processarMovimento, RC gets no value from its share quantity here, so an RC movement
        // carries only qtCotasDigitada.
        if (!codigoMovimento.equals("RC") && !codigoMovimento.equals("NT")
                && !codigoMovimento.equals("RT")) {
            movimentoFeitoIncluir.setVlDigitado(pMovimento.getValorDigitado());
        }

        // RC and NC send the typed share quantity, as on the plain path.
        if (codigoMovimento.equals("RC") || codigoMovimento.equals("NC")) {
            movimentoFeitoIncluir.setQtCotasDigitada(pMovimento.getQuantidadeDeCotasDigitada());
        }

        if (codigoMovimento.equals("NT") || codigoMovimento.equals("NL")
                || codigoMovimento.equals("NB") || codigoMovimento.equals("NC")) {

            // The typed note id goes into idNotaDigitada here, whereas the plain request puts it
            // into idNota.
            movimentoFeitoIncluir.setIdNotaDigitada(pMovimento.getIdNotaDigitada());
        }

        // Same criterion rule as the plain path: sent only when present and the type code is not
        // "A".
        if (pMovimento.getCriterioResgateFundo() != null && !codigoMovimento.equals("A")) {
            movimentoFeitoIncluir.setCdCriterioResgate(pMovimento.getCriterioResgateFundo().getCodigo());
        }

        // Settlement indicator fixed to "R", matching the plain request.
        movimentoFeitoIncluir.setIcArLiquidacao("R");

        movimentoFeitoIncluir.setCdClearing(pMovimento.getCodigoClearing().getCodigo());
        movimentoFeitoIncluir.setCdFormaLiquidacao(pMovimento.getTipoLiquidacao().getCodigoExterno());

        // TODO verificar se tem alteração nessas sessões...
        String formaLiquidacao = pMovimento.getTipoLiquidacao().getCodigoExterno();
        // Bank account data only for settlement forms TE and CC, as on the plain path.
        if ("TE".equals(formaLiquidacao) || "CC".equals(formaLiquidacao)) {

            movimentoFeitoIncluir.setIdBanco(pMovimento.getConta().getBanco());
            movimentoFeitoIncluir.setCdAgencia(String.valueOf(pMovimento.getConta().getAgencia()));
            movimentoFeitoIncluir.setCdConta(pMovimento.getConta().getConta());
        }

        // Fixed values: the CPMF flag is "N" and the history text marks every movement from this
        // path as coming in through web services.
        movimentoFeitoIncluir.setIcSnCpmf("N");
        movimentoFeitoIncluir.setDsHistorico("Movimentação Via WebServices");

        request.setMovimentoFeito(movimentoFeitoIncluir);
        IncluirMovimentoFeitoResponse response = port.incluirMovimentoFeito(request);

        String codigoRetorno = response.getResponseMessages().getMessage().get(0).getCode();
        // Any code other than EJCOT-0000 throws with the code in the message and the server
        // description as the second argument.
        if ("EJCOT-0000".equals(codigoRetorno)) {

            // The generated note id goes back into the caller's movement, as with the plain
            // insertion.
            pMovimento.setIdNota(response.getIdNotaGerada());

        }
        else {

            throw new MovimentacaoException("Código de retorno diferente de sucesso/registro não encontrado. Code:" + codigoRetorno,
                    response.getResponseMessages().getMessage().get(0).getDesc());
        }
    }

    /**
     * Requests the fund-oriented analytic report for the given funds, movement type, period
     * indicator and date range, and turns each returned report into one MovimentosFundo. Each fund
     * summary holds totals from the report footer and one MovimentosData per date and clearing
     * pair; each of those holds one MovimentosCotista per cotista node, with one PosicaoNota per
     * note. EJCOT-0001 raises MovimentacaoException with the server's text, and other non-success
     * codes raise a generic unavailability message.
     */
    @Override
    public List<MovimentosFundo> obterMovimentacaoFundoPeriodo(List<Fundo> listFundo, Date pDtInical, Date pDtFinal, TipoMovimento pTipoMovimento,
            String pTipoPeriodo) {
        // Returned as is; a success response without reports yields an empty list.
        List<MovimentosFundo> listMovimentosFundo = new ArrayList<MovimentosFundo>();
        RelMovAnaliticoCotistaPortService service = new RelMovAnaliticoCotistaPortService();
        service.setHandlerResolver(new HeaderHandlerResolver());

        RelMovAnaliticoCotistaPort port = service.getRelMovAnaliticoCotistaPortSoap11();

        ((BindingProvider) port).getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, this.urlWebServiceRelMovAnaliticoCotista);

        WebServicesHeaderProxyFactory.getWebServicesHeaderProxy().preencherDadosBinding((BindingProvider) port);

        ObterRelMovAnaliticoFundoAliqRequest request = new ObterRelMovAnaliticoFundoAliqRequest();
        request.setMessageControl(WebServicesHeaderFactory.getWebServicesHeader().preencherMessageControl());

        ObterRelMovAnaliticoFundoAliqRequest.Filtro filtro = new ObterRelMovAnaliticoFundoAliqRequest.Filtro();
        // The filter takes the movement type code and the period indicator exactly as given;
        // pTipoPeriodo is not checked here.
        filtro.setCdTipoMovimento(pTipoMovimento.getCodigo());
        filtro.setIcEcPeriodo(pTipoPeriodo);

        // Both dates become date-only XML values at midnight with offset 0, built as in the
        // insertion methods.
        Calendar calendarInicial = GregorianCalendar.getInstance();
        Calendar calendarFinal = GregorianCalendar.getInstance();

        calendarInicial.setTime(pDtInical);
        calendarFinal.setTime(pDtFinal);

        try {
            filtro.setDtInicial(DatatypeFactory.newInstance().newXMLGregorianCalendar(calendarInicial.get(Calendar.YEAR),
                    (calendarInicial.get(Calendar.MONTH) + 1), calendarInicial.get(Calendar.DAY_OF_MONTH), 0, 0, 0, 0, 0));

            filtro.setDtFinal(DatatypeFactory.newInstance().newXMLGregorianCalendar(calendarFinal.get(Calendar.YEAR), (calendarFinal.get(Calendar.MONTH) + 1),
                    calendarFinal.get(Calendar.DAY_OF_MONTH), 0, 0, 0, 0, 0));
        }
        catch (DatatypeConfigurationException exception) {
            // Date conversion failure here raises RelatorioCustodiaServiceException, not
            // MovimentacaoException as in the other calls.
            throw new RelatorioCustodiaServiceException("Erro no processamento das datas.", exception);
        }

        // Fund codes are added to the list returned by getCdFundo after the holder is attached to
        // the filter; this works as long as that getter returns the holder's own list.
        ObterRelMovAnaliticoFundoAliqRequest.Filtro.ListaCdFundo listaCdFundo = new ObterRelMovAnaliticoFundoAliqRequest.Filtro.ListaCdFundo();
        List<String> listFundoTemp = listaCdFundo.getCdFundo();
        filtro.setListaCdFundo(listaCdFundo);

        for (Fundo fundo : listFundo) {
            // Each external fund id is trimmed before sending; an empty listFundo still attaches
            // an empty fund list to the filter.
            listFundoTemp.add(fundo.getIdFundoExterno().trim());
        }

        request.setFiltro(filtro);

        // Blocking call to the report operation of the analytic report port.
        ObterRelMovAnaliticoFundoAliqResponse response = port.obterRelMovAnaliticoFundoAliq(request);

        String codigoRetorno = response.getResponseMessages().getMessage().get(0).getCode();
        String descricaoRetorno = response.getResponseMessages().getMessage().get(0).getDesc();

        // Only EJCOT-0000 builds results; everything else throws in the else branch.
        if ("EJCOT-0000".equals(codigoRetorno)) {
            List<MovAnaliticoFundoAliqReport> listMovAnaliticoFundoAliq = response.getMovAnaliticoFundoAliqReport();

            // One MovimentosFundo per report in the response, kept in response order.
            for (MovAnaliticoFundoAliqReport movAnaliticoFundoAliq : listMovAnaliticoFundoAliq) {

                MovimentosFundo movimentoFundo = new MovimentosFundo();

                // Fund-level redemption totals come from the report footer; values tested for null
                // are left unset on the bean when absent.
                if (movAnaliticoFundoAliq.getFooter().getTotalResgatesFundo().getVlLiquido() != null) {
                    movimentoFundo.setValorTotalDataLiquidoResgate(movAnaliticoFundoAliq.getFooter().getTotalResgatesFundo().getVlLiquido());
                }

                if (movAnaliticoFundoAliq.getFooter().getTotalResgatesFundo().getVlPenaltyFee() != null) {
                    movimentoFundo.setValorTotalDataPenaltyFeeResgate(movAnaliticoFundoAliq.getFooter().getTotalResgatesFundo().getVlPenaltyFee());
                }

                if (movAnaliticoFundoAliq.getFooter().getTotalResgatesFundo().getVlOperacao() != null) {
                    movimentoFundo.setValorTotalDataBrutoResgate(movAnaliticoFundoAliq.getFooter().getTotalResgatesFundo().getVlOperacao());
                }

                // Quantity of shares and original value are copied without a null check, so an
                // absent value passes through as null.
                movimentoFundo.setValorTotalDataQuantidadeDeCotasResgate(movAnaliticoFundoAliq.getFooter().getTotalResgatesFundo().getQtdCotas());
                movimentoFundo.setValorTotalDataCotaResgate(movAnaliticoFundoAliq.getFooter().getTotalResgatesFundo().getVlOriginal());

                if (movAnaliticoFundoAliq.getFooter().getTotalResgatesFundo().getVlIR() != null) {
                    movimentoFundo.setValorTotalDataIRResgate(movAnaliticoFundoAliq.getFooter().getTotalResgatesFundo().getVlIR());
                }

                if (movAnaliticoFundoAliq.getFooter().getTotalResgatesFundo().getVlIOF() != null) {
                    movimentoFundo.setValorTotalDataIOFResgate(movAnaliticoFundoAliq.getFooter().getTotalResgatesFundo().getVlIOF());
                }

                if (movAnaliticoFundoAliq.getFooter().getTotalResgatesFundo().getVlReceitaSaqueCarencia() != null) {
                    movimentoFundo.setValorTotalDataReceitaSaqueCarenciaResgate(
                            movAnaliticoFundoAliq.getFooter().getTotalResgatesFundo().getVlReceitaSaqueCarencia());
                }

                // Application totals follow the same pattern as redemption totals: most values are
                // null-checked, while gross value, quantity and original value are copied as they
                // come.
                if (movAnaliticoFundoAliq.getFooter().getTotalAplicacaoFundo().getVlLiquido() != null) {
                    movimentoFundo.setValorTotalDataLiquidoAplicacao(movAnaliticoFundoAliq.getFooter().getTotalAplicacaoFundo().getVlLiquido());
                }

                if (movAnaliticoFundoAliq.getFooter().getTotalAplicacaoFundo().getVlPenaltyFee() != null) {
                    movimentoFundo.setValorTotalDataPenaltyFeeAplicacao(movAnaliticoFundoAliq.getFooter().getTotalAplicacaoFundo().getVlPenaltyFee());
                }
                // Copied without null checks, like the matching redemption fields.
                movimentoFundo.setValorTotalDataBrutoAplicacao(movAnaliticoFundoAliq.getFooter().getTotalAplicacaoFundo().getVlOperacao());
                movimentoFundo.setValorTotalDataQuantidadeDeCotasAplicacao(movAnaliticoFundoAliq.getFooter().getTotalAplicacaoFundo().getQtdCotas());
                movimentoFundo.setValorTotalDataCotaAplicacao(movAnaliticoFundoAliq.getFooter().getTotalAplicacaoFundo().getVlOriginal());

                if (movAnaliticoFundoAliq.getFooter().getTotalAplicacaoFundo().getVlIR() != null) {
                    movimentoFundo.setValorTotalDataIRAplicacao(movAnaliticoFundoAliq.getFooter().getTotalAplicacaoFundo().getVlIR());
                }

                if (movAnaliticoFundoAliq.getFooter().getTotalAplicacaoFundo().getVlIOF() != null) {
                    movimentoFundo.setValorTotalDataIOFAplicacao(movAnaliticoFundoAliq.getFooter().getTotalAplicacaoFundo().getVlIOF());
                }

                if (movAnaliticoFundoAliq.getFooter().getTotalAplicacaoFundo().getVlReceitaSaqueCarencia() != null) {
                    movimentoFundo.setValorTotalDataReceitaSaqueCarenciaAplicacao(
                            movAnaliticoFundoAliq.getFooter().getTotalAplicacaoFundo().getVlReceitaSaqueCarencia());
                }

                // The list is attached before it is filled; later adds reach the fund summary
                // through this same list object.
                List<MovimentosData> listMovimentosData = new ArrayList<MovimentosData>();

                movimentoFundo.setListMovimentosData(listMovimentosData);

                // One MovimentosData per clearing within each date. Example: a date node with
                // clearings X and Y produces two MovimentosData carrying the same date.
                for (MovAnaliticoFundoAliqReport.Body.Data data : movAnaliticoFundoAliq.getBody().getData()) {
                    for (MovAnaliticoFundoAliqReport.Body.Data.Clearing clearingWS : data.getClearing()) {
                        MovimentosData movimentosData = new MovimentosData();

                        // Converted through toGregorianCalendar().getTime(); a date node without a
                        // date leaves the movement date unset.
                        if (data.getDtMovimento() != null) {
                            movimentosData.setDataMovimentacao(data.getDtMovimento().toGregorianCalendar().getTime());
                        }

                        // Clearing-level totals follow the fund-level pattern: net, penalty fee,
                        // gross, tax and withdrawal-revenue values are null-checked, and quantity
                        // and original value are copied as they come.
                        if (clearingWS.getTotalResgatesClearing().getVlLiquido() != null) {
                            movimentosData.setValorTotalLiquidoResgate(clearingWS.getTotalResgatesClearing().getVlLiquido());
                        }

                        if (clearingWS.getTotalResgatesClearing().getVlPenaltyFee() != null) {
                            movimentosData.setValorTotalPenaltyFeeResgate(clearingWS.getTotalResgatesClearing().getVlPenaltyFee());
                        }

                        if (clearingWS.getTotalResgatesClearing().getVlOperacao() != null) {
                            movimentosData.setValorTotalBrutoResgate(clearingWS.getTotalResgatesClearing().getVlOperacao());
                        }

                        // Quantity and original value are copied even when null.
                        movimentosData.setValorTotalQuantidadeDeCotasResgate(clearingWS.getTotalResgatesClearing().getQtdCotas());
                        movimentosData.setValorTotalCotaResgate(clearingWS.getTotalResgatesClearing().getVlOriginal());

                        if (clearingWS.getTotalResgatesClearing().getVlIR() != null) {
                            movimentosData.setValorTotalIRResgate(clearingWS.getTotalResgatesClearing().getVlIR());
                        }

                        if (clearingWS.getTotalResgatesClearing().getVlIOF() != null) {
                            movimentosData.setValorTotalIOFResgate(clearingWS.getTotalResgatesClearing().getVlIOF());
                        }

                        if (clearingWS.getTotalResgatesClearing().getVlReceitaSaqueCarencia() != null) {
                            movimentosData.setValorTotalReceitaSaqueCarenciaResgate(clearingWS.getTotalResgatesClearing().getVlReceitaSaqueCarencia());
                        }

                        if (clearingWS.getTotalAplicacaoClearing().getVlLiquido() != null) {
                            movimentosData.setValorTotalLiquidoAplicacao(clearingWS.getTotalAplicacaoClearing().getVlLiquido());
                        }

                        if (clearingWS.getTotalAplicacaoClearing().getVlPenaltyFee() != null) {
                            movimentosData.setValorTotalPenaltyFeeAplicacao(clearingWS.getTotalAplicacaoClearing().getVlPenaltyFee());
                        }

                        movimentosData.setValorTotalBrutoAplicacao(clearingWS.getTotalAplicacaoClearing().getVlOperacao());
                        movimentosData.setValorTotalQuantidadeDeCotasAplicacao(clearingWS.getTotalAplicacaoClearing().getQtdCotas());
                        movimentosData.setValorTotalCotaAplicacao(clearingWS.getTotalAplicacaoClearing().getVlOriginal());

                        if (clearingWS.getTotalAplicacaoClearing().getVlIR() != null) {
                            movimentosData.setValorTotalIRAplicacao(clearingWS.getTotalAplicacaoClearing().getVlIR());
                        }

                        if (clearingWS.getTotalAplicacaoClearing().getVlIOF() != null) {
                            movimentosData.setValorTotalIOFAplicacao(clearingWS.getTotalAplicacaoClearing().getVlIOF());
                        }

                        if (clearingWS.getTotalAplicacaoClearing().getVlReceitaSaqueCarencia() != null) {
                            movimentosData.setValorTotalReceitaSaqueCarenciaAplicacao(clearingWS.getTotalAplicacaoClearing().getVlReceitaSaqueCarencia());
                        }

                        // A new TipoClearing per clearing node; the same instance is shared by
                        // every cotista summary and movement built beneath it.
                        TipoClearing clearing = new TipoClearing();

                        // Code and description are trimmed; a null code or description leaves that
                        // field unset.
                        if (clearingWS.getCdClearing() != null) {
                            clearing.setCodigo(clearingWS.getCdClearing().trim());
                        }

                        if (clearingWS.getDsClearing() != null) {
                            clearing.setDescricao(clearingWS.getDsClearing().trim());
                        }

                        // A fresh cotista list per clearing, attached to this clearing's
                        // MovimentosData once all its cotistas are read.
                        List<MovimentosCotista> listMovimentosCotista = new ArrayList<MovimentosCotista>();

                        // One MovimentosCotista per cotista node under the clearing.
                        for (MovAnaliticoFundoAliqReport.Body.Data.Clearing.Cotista cotistaWS : clearingWS.getCotista()) {
                            MovimentosCotista movimentosCotista = new MovimentosCotista();

                            if (cotistaWS.getTotalResgatesCotista().getVlLiquido() != null) {
                                movimentosCotista.setValorTotalLiquidoResgate(cotistaWS.getTotalResgatesCotista().getVlLiquido());
                            }

                            if (cotistaWS.getTotalResgatesCotista().getVlPenaltyFee() != null) {
                                movimentosCotista.setValorTotalPenaltyFeeResgate(cotistaWS.getTotalResgatesCotista().getVlPenaltyFee());
                            }

                            if (cotistaWS.getTotalResgatesCotista().getVlOperacao() != null) {
                                movimentosCotista.setValorTotalBrutoResgate(cotistaWS.getTotalResgatesCotista().getVlOperacao());
                            }

                            movimentosCotista.setValorTotalQuantidadeDeCotasResgate(cotistaWS.getTotalResgatesCotista().getQtdCotas());
                            movimentosCotista.setValorTotalCotaResgate(cotistaWS.getTotalResgatesCotista().getVlOriginal());

                            if (cotistaWS.getTotalResgatesCotista().getVlIR() != null) {
                                movimentosCotista.setValorTotalIRResgate(cotistaWS.getTotalResgatesCotista().getVlIR());
                            }

                            if (cotistaWS.getTotalResgatesCotista().getVlIOF() != null) {
                                movimentosCotista.setValorTotalIOFResgate(cotistaWS.getTotalResgatesCotista().getVlIOF());
                            }

                            if (cotistaWS.getTotalResgatesCotista().getVlReceitaSaqueCarencia() != null) {
                                movimentosCotista.setValorTotalReceitaSaqueCarenciaResgate(cotistaWS.getTotalResgatesCotista().getVlReceitaSaqueCarencia());
                            }

                            if (cotistaWS.getTotalAplicacaoCotista().getVlLiquido() != null) {
                                movimentosCotista.setValorTotalLiquidoAplicacao(cotistaWS.getTotalAplicacaoCotista().getVlLiquido());
                            }

                            if (cotistaWS.getTotalAplicacaoCotista().getVlPenaltyFee() != null) {
                                movimentosCotista.setValorTotalPenaltyFeeAplicacao(cotistaWS.getTotalAplicacaoCotista().getVlPenaltyFee());
                            }

                            movimentosCotista.setValorTotalBrutoAplicacao(cotistaWS.getTotalAplicacaoCotista().getVlOperacao());
                            movimentosCotista.setValorTotalQuantidadeDeCotasAplicacao(cotistaWS.getTotalAplicacaoCotista().getQtdCotas());
                            movimentosCotista.setValorTotalCotaAplicacao(cotistaWS.getTotalAplicacaoCotista().getVlOriginal());

                            if (cotistaWS.getTotalAplicacaoCotista().getVlIR() != null) {
                                movimentosCotista.setValorTotalIRAplicacao(cotistaWS.getTotalAplicacaoCotista().getVlIR());
                            }

                            if (cotistaWS.getTotalAplicacaoCotista().getVlIOF() != null) {
                                movimentosCotista.setValorTotalIOFAplicacao(cotistaWS.getTotalAplicacaoCotista().getVlIOF());
                            }

                            if (cotistaWS.getTotalAplicacaoCotista().getVlReceitaSaqueCarencia() != null) {
                                movimentosCotista.setValorTotalReceitaSaqueCarenciaAplicacao(cotistaWS.getTotalAplicacaoCotista().getVlReceitaSaqueCarencia());
                            }

                            // The cotista summary points at its clearing's shared TipoClearing.
                            movimentosCotista.setTipoClearing(clearing);

                            Cotista cotista = new Cotista();

                            // The external cotista code is trimmed before storing.
                            if (cotistaWS.getCdCotista() != null) {
                                cotista.setIdCotistaExterno(cotistaWS.getCdCotista().trim());
                            }

                            // "J" in any letter case builds a legal entity with a CNPJ; any other
                            // indicator, including null, builds a natural person with a CPF, since
                            // equalsIgnoreCase returns false for null.
                            if ("J".equalsIgnoreCase(cotistaWS.getIcFjPessoaCotista())) {
                                PessoaJuridica pessoaJuridica = new PessoaJuridica();

                                if (cotistaWS.getNmCotista() != null) {
                                    pessoaJuridica.setRazaoSocial(cotistaWS.getNmCotista());
                                }

                                if (cotistaWS.getNoCpfCnpj() != null) {
                                    // The number is converted to a long and left-padded with zeros
                                    // to 14 digits before building the CNPJ. Example: 123 becomes
                                    // 00000000000123. Text that is not a number throws
                                    // NumberFormatException.
                                    Cnpj cnpj = Cnpj.valueOf(String.format("%014d", Long.valueOf(cotistaWS.getNoCpfCnpj())));

                                    pessoaJuridica.setCnpj(cnpj);
                                }

                                cotista.setPessoa(pessoaJuridica);
                            }
                            else {
                                PessoaFisica pessoaFisica = new PessoaFisica();

                                if (cotistaWS.getNmCotista() != null) {
                                    pessoaFisica.setNome(cotistaWS.getNmCotista());
                                }

                                if (cotistaWS.getNoCpfCnpj() != null) {
                                    // Same padding to 11 digits for a CPF. Example: 123 becomes
                                    // 00000000123.
                                    Cpf cpf = Cpf.valueOf(String.format("%011d", Long.valueOf(cotistaWS.getNoCpfCnpj())));

                                    pessoaFisica.setCpf(cpf);
                                }

                                cotista.setPessoa(pessoaFisica);
                            }

                            movimentosCotista.setCotista(cotista);

                            // Notes of every movement node of this cotista collect here, one
                            // PosicaoNota per note.
                            List<PosicaoNota> listPosicaoNota = new ArrayList<PosicaoNota>();

                            // A Movimento and a PosicaoNota are built for every note; the movement
                            // node contributes only its description.
                            for (MovAnaliticoFundoAliqReport.Body.Data.Clearing.Cotista.Movimento movimentoWS : cotistaWS.getMovimento()) {
                                for (MovAnaliticoFundoAliqReport.Body.Data.Clearing.Cotista.Movimento.Nota nota : movimentoWS.getNota()) {
                                    Movimento movimento = new Movimento();

                                    // The type carries a description and a sub-type taken from the
                                    // note; no type code is set on it.
                                    TipoMovimento tipoMovimento = new TipoMovimento();

                                    if (movimentoWS.getDsMovimento() != null) {
                                        tipoMovimento.setDescricao(movimentoWS.getDsMovimento());
                                    }
                                    if (nota.getCdTipo() != null) {
                                        tipoMovimento.setSubTipoMovimento(nota.getCdTipo());
                                    }

                                    movimento.setTipoMovimento(tipoMovimento);
                                    // All movements of this cotista share one Cotista instance.
                                    movimento.setCotista(cotista);

                                    // The movement date comes from the enclosing date node, not
                                    // from the note.
                                    if (data.getDtMovimento() != null) {
                                        movimento.setDataMovimento(data.getDtMovimento().toGregorianCalendar().getTime());
                                    }

                                    // The operation note becomes the movement's note id, and the
                                    // application note becomes the typed note id.
                                    if (nota.getNotaOperacao() != null) {
                                        movimento.setIdNota(new Long(nota.getNotaOperacao()));
                                    }

                                    if (nota.getNotaAplicacao() != null) {
                                        movimento.setIdNotaDigitada(new Long(nota.getNotaAplicacao()));
                                    }

                                    if (nota.getDtAplicacao() != null) {
                                        movimento.setDataDigitacao(nota.getDtAplicacao().toGregorianCalendar().getTime());
                                    }

                                    if (nota.getDtLiqFisica() != null) {
                                        movimento.setDataLiquidacaoFisica(nota.getDtLiqFisica().toGregorianCalendar().getTime());
                                    }

                                    if (nota.getDtLiqFinanceira() != null) {
                                        movimento.setDataLiquidacaoFinanceira(nota.getDtLiqFinanceira().toGregorianCalendar().getTime());
                                    }

                                    // Settlement type and its nested settlement form are built per
                                    // note from the note's codes and descriptions.
                                    TipoLiquidacao tipoLiquidacao = new TipoLiquidacao();

                                    if (nota.getCdTpLiquidacao() != null) {
                                        tipoLiquidacao.setCodigoExterno(nota.getCdTpLiquidacao());
                                    }

                                    if (nota.getDsTpLiquidacao() != null) {
                                        tipoLiquidacao.setDescricao(nota.getDsTpLiquidacao());
                                    }

                                    FormaLiquidacao formaLiquidacao = new FormaLiquidacao();

                                    if (nota.getCdFormaLiquidacao() != null) {
                                        formaLiquidacao.setCodigoExterno(nota.getCdFormaLiquidacao());
                                    }

                                    if (nota.getDsFormaLiquidacao() != null) {
                                        formaLiquidacao.setDescricao(nota.getDsFormaLiquidacao());
                                    }

                                    tipoLiquidacao.setFormaLiquidacao(formaLiquidacao);

                                    // The cotista summary's settlement type is replaced at every
                                    // note, so it ends holding the last note's settlement type.
                                    movimentosCotista.setTipoLiquidacao(tipoLiquidacao);
                                    movimento.setTipoLiquidacao(tipoLiquidacao);

                                    Conta conta = new Conta();

                                    if (nota.getIdBanco() != null) {
                                        // The bank id is turned into text and parsed into an
                                        // Integer; text that is not a number throws
                                        // NumberFormatException.
                                        conta.setBanco(new Integer(String.valueOf(nota.getIdBanco())));
                                    }

                                    if (nota.getCdAgencia() != null) {
                                        conta.setAgencia(nota.getCdAgencia());
                                    }

                                    if (nota.getCdContaCorrente() != null) {
                                        conta.setConta(nota.getCdContaCorrente());
                                    }

                                    if (nota.getDvContaCorrente() != null) {
                                        conta.setDigitoConta(nota.getDvContaCorrente());
                                    }

                                    movimento.setConta(conta);

                                    if (nota.getQtdCotas() != null) {
                                        movimento.setQuantidadeDeCotasDigitada(nota.getQtdCotas());
                                    }

                                    if (nota.getVlOriginal() != null) {
                                        movimento.setValorCota(nota.getVlOriginal());
                                    }

                                    if (nota.getCdTipoTransferencia() != null) {
                                        movimento.setCodigoTipoTransferencia(nota.getCdTipoTransferencia());
                                    }

                                    // Movements point at the clearing's shared TipoClearing
                                    // instance.
                                    movimento.setCodigoClearing(clearing);

                                    // A new Fundo is built from the report header for every note
                                    // and set on the fund summary each time, so the summary ends
                                    // with the fund built for the last note; a report with no
                                    // notes leaves the summary without a fund.
                                    Fundo fundo = new Fundo();

                                    if (movAnaliticoFundoAliq.getHeader().getCdFundo() != null) {
                                        fundo.setIdFundoExterno(movAnaliticoFundoAliq.getHeader().getCdFundo().trim());
                                    }

                                    if (movAnaliticoFundoAliq.getHeader().getNmFundo() != null) {
                                        fundo.setRazaoSocial(movAnaliticoFundoAliq.getHeader().getNmFundo());
                                    }

                                    if (movAnaliticoFundoAliq.getHeader().getNoCpfCnpj() != null) {
                                        Cnpj cnpjFundo = Cnpj
                                                .valueOf(String.format("%014d", Long.valueOf(movAnaliticoFundoAliq.getHeader().getNoCpfCnpj())));

                                        fundo.setCnpj(cnpjFundo);
                                    }

                                    // Each call replaces the fund set by the previous note.
                                    movimentoFundo.setFundo(fundo);

                                    // The note position links a fund position wrapping the header
                                    // fund with the movement built above.
                                    PosicaoNota posicaoNota = new PosicaoNota();
                                    PosicaoFundo posicaoFundo = new PosicaoFundo();

                                    posicaoFundo.setFundo(fundo);

                                    posicaoNota.setPosicaoFundo(posicaoFundo);

                                    movimento.setFundo(fundo);

                                    posicaoNota.setMovimento(movimento);

                                    if (nota.getVlOperacao() != null) {
                                        posicaoNota.setValorBruto(nota.getVlOperacao());
                                    }
                                    // Penalty fee, withdrawal revenue and IOF rate default to zero
                                    // when absent; the other money values stay unset.
                                    if (nota.getVlPenaltyFee() != null) {
                                        posicaoNota.setValorPenaltyFee(nota.getVlPenaltyFee());
                                    }
                                    else {
                                        // Zero built from the integer 0, so it has scale 0.
                                        posicaoNota.setValorPenaltyFee(new BigDecimal(0));
                                    }
                                    if (nota.getVlReceitaSaqueCarencia() != null) {
                                        posicaoNota.setValorReceitaSaqueCarencia(nota.getVlReceitaSaqueCarencia());
                                    }
                                    else {
                                        posicaoNota.setValorReceitaSaqueCarencia(new BigDecimal(0));
                                    }
                                    if (nota.getVlIR() != null) {
                                        posicaoNota.setValorIR(nota.getVlIR());
                                    }
                                    if (nota.getVlAliquotaIR() != null) {
                                        posicaoNota.setValorAliquotaIR(nota.getVlAliquotaIR());
                                    }
                                    if (nota.getVlIOF() != null) {
                                        posicaoNota.setValorIOF(nota.getVlIOF());
                                    }
                                    // The IOF rate defaults to zero, while the IOF amount above is
                                    // left unset when absent.
                                    if (nota.getVlAliquotaIOF() != null) {
                                        posicaoNota.setValorAliquotaIOF(nota.getVlAliquotaIOF());
                                    }
                                    else {
                                        posicaoNota.setValorAliquotaIOF(new BigDecimal(0));
                                    }
                                    if (nota.getVlLiquido() != null) {
                                        posicaoNota.setValorLiquido(nota.getVlLiquido());
                                    }
                                    if (nota.getVlCorrigido() != null) {
                                        posicaoNota.setValorCorrigidoCota(nota.getVlCorrigido());
                                    }
                                    if (nota.getVlAplicacao() != null) {
                                        posicaoNota.setValorAplicacao(nota.getVlAplicacao());
                                    }
                                    if (nota.getDsTitularidade() != null) {
                                        // The holder description is stored through String.valueOf,
                                        // i.e. its text form.
                                        posicaoNota.setDsTitularidade(String.valueOf(nota.getDsTitularidade()));
                                    }
                                    listPosicaoNota.add(posicaoNota);
                                }
                            }
                            // The full note list is attached after every movement of the cotista
                            // has been read.
                            movimentosCotista.setListPosicaoNota(listPosicaoNota);
                            listMovimentosCotista.add(movimentosCotista);
                        }
                        movimentosData.setListMovimentosCotista(listMovimentosCotista);
                        listMovimentosData.add(movimentosData);
                    }
                }
                // The fund summary is added after all its dates, clearings and cotistas are built.
                listMovimentosFundo.add(movimentoFundo);
            }
        }
        else {

            // EJCOT-0001 surfaces the server's description as the exception message.
            if (codigoRetorno.equals("EJCOT-0001")) {
                throw new MovimentacaoException(descricaoRetorno);
            }
            else {
                // Any other non-success code yields a fixed message asking to try later; the
                // server's code and description are not kept in the exception.
                throw new MovimentacaoException("Sistema indisponível no momento. Por favor, tente mais tarde.");
            }
        }

        return listMovimentosFundo;
    }

    /**
     * Requests the cotista-oriented analytic report for the given cotistas, optional funds,
     * movement type, period indicator and date range. On success it returns a list holding exactly
     * one MovimentosFundo that merges every report. That summary holds one MovimentosCotista per
     * report header and a single MovimentosData for the whole response, plus fund and clearing
     * totals summed in doubles across every fund and clearing of every cotista. Error codes are
     * mapped as in obterMovimentacaoFundoPeriodo.
     */
    @Override
    public List<MovimentosFundo> obterMovimentacaoCotistaFundoPeriodo(List<Cotista> listCotista, List<Fundo> listFundo, Date pDtInical, Date pDtFinal,
            TipoMovimento pTipoMovimento, String pTipoPeriodo) {
        // On success exactly one element is added; on any other code the method throws before
        // returning.
        List<MovimentosFundo> listMovimentosFundo = new ArrayList<MovimentosFundo>();
        RelMovAnaliticoCotistaPortService service = new RelMovAnaliticoCotistaPortService();
        service.setHandlerResolver(new HeaderHandlerResolver());

        RelMovAnaliticoCotistaPort port = service.getRelMovAnaliticoCotistaPortSoap11();

        ((BindingProvider) port).getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, this.urlWebServiceRelMovAnaliticoCotista);

        WebServicesHeaderProxyFactory.getWebServicesHeaderProxy().preencherDadosBinding((BindingProvider) port);

        ObterRelMovAnaliticoCotistaAliqRequest request = new ObterRelMovAnaliticoCotistaAliqRequest();
        request.setMessageControl(WebServicesHeaderFactory.getWebServicesHeader().preencherMessageControl());

        ObterRelMovAnaliticoCotistaAliqRequest.Filtro filtro = new ObterRelMovAnaliticoCotistaAliqRequest.Filtro();
        // Type code and period indicator pass through unchanged, as in the fund report.
        filtro.setCdTipoMovimento(pTipoMovimento.getCodigo());
        filtro.setIcEcPeriodo(pTipoPeriodo);

        Calendar calendarInicial = GregorianCalendar.getInstance();
        Calendar calendarFinal = GregorianCalendar.getInstance();

        calendarInicial.setTime(pDtInical);
        calendarFinal.setTime(pDtFinal);

        try {
            filtro.setDtInicial(DatatypeFactory.newInstance().newXMLGregorianCalendar(calendarInicial.get(Calendar.YEAR),
                    (calendarInicial.get(Calendar.MONTH) + 1), calendarInicial.get(Calendar.DAY_OF_MONTH), 0, 0, 0, 0, 0));
            filtro.setDtFinal(DatatypeFactory.newInstance().newXMLGregorianCalendar(calendarFinal.get(Calendar.YEAR), (calendarFinal.get(Calendar.MONTH) + 1),
                    calendarFinal.get(Calendar.DAY_OF_MONTH), 0, 0, 0, 0, 0));
        }
        catch (DatatypeConfigurationException exception) {
            throw new RelatorioCustodiaServiceException("Erro no processamento das datas.", exception);
        }

        // Cotista codes are always attached, trimmed, even when listCotista is empty.
        ObterRelMovAnaliticoCotistaAliqRequest.Filtro.ListaCdCotista listaCdCotista = new ObterRelMovAnaliticoCotistaAliqRequest.Filtro.ListaCdCotista();
        List<String> listCotistaTemp = listaCdCotista.getCdCotista();
        filtro.setListaCdCotista(listaCdCotista);

        // A cotista without an external id makes trim throw NullPointerException.
        for (Cotista cotista : listCotista) {
            listCotistaTemp.add(cotista.getIdCotistaExterno().trim());
        }

        // The fund filter is attached only when at least one fund is given; an empty list sends no
        // fund list at all, whereas the fund report always attaches one.
        if (!listFundo.isEmpty()) {
            ObterRelMovAnaliticoCotistaAliqRequest.Filtro.ListaCdFundo listaCdFundo = new ObterRelMovAnaliticoCotistaAliqRequest.Filtro.ListaCdFundo();
            List<String> listFundoTemp = listaCdFundo.getCdFundo();
            filtro.setListaCdFundo(listaCdFundo);

            for (Fundo fundo : listFundo) {
                listFundoTemp.add(fundo.getIdFundoExterno().trim());
            }
        }

        request.setFiltro(filtro);

        // Blocking call to the cotista report operation of the same port.
        ObterRelMovAnaliticoCotistaAliqResponse response = port.obterRelMovAnaliticoCotistaAliq(request);

        String codigoRetorno = response.getResponseMessages().getMessage().get(0).getCode();
        String descricaoRetorno = response.getResponseMessages().getMessage().get(0).getDesc();

        // Only EJCOT-0000 builds results; other codes go to the else branch.
        if ("EJCOT-0000".equals(codigoRetorno)) {
            // These running totals live for the whole response and are never reset per cotista,
            // date, clearing or fund, so each holds the sum over everything read so far. Example:
            // two cotistas, each with one fund whose net redemption is 100 and 50, end with
            // valorTotalDataLiquidoResgateFundo at 150.
            double valorTotalDataLiquidoResgateFundo = 0;
            double valorTotalDataPenaltyFeeResgateFundo = 0;
            double valorTotalDataBrutoResgateFundo = 0;
            double valorTotalDataQuantidadeDeCotasResgateFundo = 0;
            double valorTotalDataCotaResgateFundo = 0;
            double valorTotalDataIRResgateFundo = 0;
            double valorTotalDataIOFResgateFundo = 0;
            double valorTotalDataReceitaSaqueCarenciaResgateFundo = 0;

            double valorTotalDataLiquidoAplicacaoFundo = 0;
            double valorTotalDataPenaltyFeeAplicacaoFundo = 0;
            double valorTotalDataBrutoAplicacaoFundo = 0;
            double valorTotalDataQuantidadeDeCotasAplicacaoFundo = 0;
            double valorTotalDataCotaAplicacaoFundo = 0;
            double valorTotalDataIRAplicacaoFundo = 0;
            double valorTotalDataIOFAplicacaoFundo = 0;
            double valorTotalDataReceitaSaqueCarenciaAplicacaoFundo = 0;

            // Clearing-level running totals, kept in doubles across every clearing of every
            // cotista, just like the fund ones.
            double valorTotalLiquidoResgateData = 0;
            double valorTotalPenaltyFeeResgateData = 0;
            double valorTotalBrutoResgateData = 0;
            double valorTotalQuantidadeDeCotasResgateData = 0;
            double valorTotalCotaResgateData = 0;
            double valorTotalIRResgateData = 0;
            double valorTotalIOFResgateData = 0;
            double valorTotalReceitaSaqueCarenciaResgateData = 0;

            double valorTotalLiquidoAplicacaoData = 0;
            double valorTotalPenaltyFeeAplicacaoData = 0;
            double valorTotalBrutoAplicacaoData = 0;
            double valorTotalQuantidadeDeCotasAplicacaoData = 0;
            double valorTotalCotaAplicacaoData = 0;
            double valorTotalIRAplicacaoData = 0;
            double valorTotalIOFAplicacaoData = 0;
            double valorTotalReceitaSaqueCarenciaAplicacaoData = 0;

            // The single fund summary that receives every total, the last fund read, and the one
            // shared date list.
            MovimentosFundo movimentoFundo = new MovimentosFundo();
            List<MovAnaliticoCotistaAliqReport> listMovAnaliticoCotistaAliq = new ArrayList<MovAnaliticoCotistaAliqReport>();
            // Reassigned at the start of every report; movements take the cotista current when
            // they are built.
            Cotista cotista = null;
            // A new TipoClearing is created for each clearing read. This variable holds the last
            // one read.
            TipoClearing clearing = new TipoClearing();

            listMovAnaliticoCotistaAliq = response.getMovAnaliticoCotistaAliqReport();

            // One cotista list and one MovimentosData serve the whole response, so the result has
            // no separate entry per date or per clearing.
            List<MovimentosCotista> listMovimentosCotista = new ArrayList<MovimentosCotista>();
            List<MovimentosData> listMovimentosData = new ArrayList<MovimentosData>();
            // Its date is overwritten by every note whose date node has a date, so it ends with
            // the date of the last such note.
            MovimentosData movimentosData = new MovimentosData();

            // One MovimentosCotista per report; each report's header describes one cotista.
            for (MovAnaliticoCotistaAliqReport movAnaliticoCotistaAliq : listMovAnaliticoCotistaAliq) {

                MovimentosCotista movimentosCotista = new MovimentosCotista();

                // A new Cotista per report, shared by all movements built within it.
                cotista = new Cotista();

                if (movAnaliticoCotistaAliq.getHeader().getCdCotista() != null) {
                    cotista.setIdCotistaExterno(movAnaliticoCotistaAliq.getHeader().getCdCotista().trim());
                }

                // Same rule as the fund report: "J" in any case gives a legal entity with a
                // 14-digit CNPJ, anything else a natural person with an 11-digit CPF, both
                // zero-padded.
                if ("J".equalsIgnoreCase(movAnaliticoCotistaAliq.getHeader().getIcFjPessoaCotista())) {
                    PessoaJuridica pessoaJuridica = new PessoaJuridica();

                    if (movAnaliticoCotistaAliq.getHeader().getNmCotista() != null) {
                        pessoaJuridica.setRazaoSocial(movAnaliticoCotistaAliq.getHeader().getNmCotista());
                    }

                    if (movAnaliticoCotistaAliq.getHeader().getNoCpfCnpj() != null) {
                        Cnpj cnpj = Cnpj.valueOf(String.format("%014d", Long.valueOf(movAnaliticoCotistaAliq.getHeader().getNoCpfCnpj())));

                        pessoaJuridica.setCnpj(cnpj);
                    }

                    cotista.setPessoa(pessoaJuridica);
                }
                else {
                    PessoaFisica pessoaFisica = new PessoaFisica();

                    if (movAnaliticoCotistaAliq.getHeader().getNmCotista() != null) {
                        pessoaFisica.setNome(movAnaliticoCotistaAliq.getHeader().getNmCotista());
                    }

                    if (movAnaliticoCotistaAliq.getHeader().getNoCpfCnpj() != null) {
                        Cpf cpf = Cpf.valueOf(String.format("%011d", Long.valueOf(movAnaliticoCotistaAliq.getHeader().getNoCpfCnpj())));

                        pessoaFisica.setCpf(cpf);
                    }

                    cotista.setPessoa(pessoaFisica);
                }

                movimentosCotista.setCotista(cotista);

                List<PosicaoNota> listPosicaoNotaCotista = new ArrayList<PosicaoNota>();

                // Dates, then clearings, then funds are walked in response order; notes from all
                // of them are appended to this cotista's list.
                for (MovAnaliticoCotistaAliqReport.Body.Data data : movAnaliticoCotistaAliq.getBody().getData()) {
                    for (MovAnaliticoCotistaAliqReport.Body.Data.Clearing clearingWS : data.getClearing()) {
                        clearing = new TipoClearing();

                        if (clearingWS.getCdClearing() != null) {
                            clearing.setCodigo(clearingWS.getCdClearing().trim());
                        }

                        if (clearingWS.getDsClearing() != null) {
                            clearing.setDescricao(clearingWS.getDsClearing().trim());
                        }

                        // One Fundo per fund node under the clearing; unlike the fund report, its
                        // name is trimmed.
                        for (MovAnaliticoCotistaAliqReport.Body.Data.Clearing.Fundo fundoWS : clearingWS.getFundo()) {

                            // Fund, cotista and clearing objects here are shared by every note
                            // position built beneath them.
                            Fundo fundo = new Fundo();

                            if (fundoWS.getCdFundo() != null) {
                                fundo.setIdFundoExterno(fundoWS.getCdFundo().trim());
                            }

                            if (fundoWS.getNmFundo() != null) {
                                // The trimmed fund name becomes the fund's corporate name.
                                fundo.setRazaoSocial(fundoWS.getNmFundo().trim());
                            }

                            if (fundoWS.getNoCpfCnpj() != null) {
                                Cnpj cnpjFundo = Cnpj.valueOf(String.format("%014d", Long.valueOf(fundoWS.getNoCpfCnpj())));

                                fundo.setCnpj(cnpjFundo);
                            }

                            // An alias, not a copy: adds through listPosicaoNota go into
                            // listPosicaoNotaCotista.
                            List<PosicaoNota> listPosicaoNota = listPosicaoNotaCotista;

                            for (MovAnaliticoCotistaAliqReport.Body.Data.Clearing.Fundo.Movimento movimentoWS : fundoWS.getMovimento()) {

                                for (MovAnaliticoCotistaAliqReport.Body.Data.Clearing.Fundo.Movimento.Nota notaWS : movimentoWS.getNota()) {
                                    Movimento movimento = new Movimento();

                                    TipoMovimento tipoMovimento = new TipoMovimento();

                                    if (movimentoWS.getDsMovimento() != null) {
                                        tipoMovimento.setDescricao(movimentoWS.getDsMovimento());
                                    }
                                    if (notaWS.getCdTipo() != null) {
                                        tipoMovimento.setSubTipoMovimento(notaWS.getCdTipo());
                                    }

                                    movimento.setTipoMovimento(tipoMovimento);
                                    // The movement uses the Cotista built from this report's
                                    // header.
                                    movimento.setCotista(cotista);

                                    // The date sets both the movement date and the single shared
                                    // MovimentosData date; a note whose date node lacks a date
                                    // leaves the shared date as it was.
                                    if (data.getDtMovimento() != null) {
                                        movimento.setDataMovimento(data.getDtMovimento().toGregorianCalendar().getTime());

                                        movimentosData.setDataMovimentacao(data.getDtMovimento().toGregorianCalendar().getTime());
                                    }

                                    if (notaWS.getNotaOperacao() != null) {
                                        movimento.setIdNota(new Long(notaWS.getNotaOperacao()));
                                    }

                                    if (notaWS.getNotaAplicacao() != null) {
                                        movimento.setIdNotaDigitada(new Long(notaWS.getNotaAplicacao()));
                                    }

                                    if (notaWS.getDtAplicacao() != null) {
                                        movimento.setDataDigitacao(notaWS.getDtAplicacao().toGregorianCalendar().getTime());
                                    }

                                    if (notaWS.getDtLiqFisica() != null) {
                                        movimento.setDataLiquidacaoFisica(notaWS.getDtLiqFisica().toGregorianCalendar().getTime());
                                    }

                                    if (notaWS.getDtLiqFinanceira() != null) {
                                        movimento.setDataLiquidacaoFinanceira(notaWS.getDtLiqFinanceira().toGregorianCalendar().getTime());
                                    }

                                    TipoLiquidacao tipoLiquidacao = new TipoLiquidacao();

                                    if (notaWS.getCdTpLiquidacao() != null) {
                                        tipoLiquidacao.setCodigoExterno(notaWS.getCdTpLiquidacao());
                                    }

                                    if (notaWS.getDsTpLiquidacao() != null) {
                                        tipoLiquidacao.setDescricao(notaWS.getDsTpLiquidacao());
                                    }

                                    FormaLiquidacao formaLiquidacao = new FormaLiquidacao();

                                    if (notaWS.getCdFormaLiquidacao() != null) {
                                        formaLiquidacao.setCodigoExterno(notaWS.getCdFormaLiquidacao());
                                    }

                                    if (notaWS.getDsFormaLiquidacao() != null) {
                                        formaLiquidacao.setDescricao(notaWS.getDsFormaLiquidacao());
                                    }

                                    tipoLiquidacao.setFormaLiquidacao(formaLiquidacao);

                                    movimento.setTipoLiquidacao(tipoLiquidacao);
                                    // The cotista summary's settlement type is replaced at every
                                    // note and ends with the last note's.
                                    movimentosCotista.setTipoLiquidacao(tipoLiquidacao);

                                    Conta conta = new Conta();

                                    if (notaWS.getIdBanco() != null) {
                                        conta.setBanco(new Integer(String.valueOf(notaWS.getIdBanco())));
                                    }

                                    if (notaWS.getCdAgencia() != null) {
                                        conta.setAgencia(notaWS.getCdAgencia());
                                    }

                                    if (notaWS.getCdContaCorrente() != null) {
                                        conta.setConta(notaWS.getCdContaCorrente());
                                    }

                                    if (notaWS.getDvContaCorrente() != null) {
                                        conta.setDigitoConta(notaWS.getDvContaCorrente());
                                    }

                                    movimento.setConta(conta);

                                    if (notaWS.getQtdCotas() != null) {
                                        movimento.setQuantidadeDeCotasDigitada(notaWS.getQtdCotas());
                                    }

                                    if (notaWS.getVlOriginal() != null) {
                                        movimento.setValorCota(notaWS.getVlOriginal());
                                    }

                                    if (notaWS.getCdTipoTransferencia() != null) {
                                        movimento.setCodigoTipoTransferencia(notaWS.getCdTipoTransferencia());
                                    }

                                    // Movements take the TipoClearing created for their clearing
                                    // node.
                                    movimento.setCodigoClearing(clearing);

                                    PosicaoNota posicaoNota = new PosicaoNota();
                                    PosicaoFundo posicaoFundo = new PosicaoFundo();

                                    posicaoFundo.setFundo(fundo);

                                    posicaoNota.setPosicaoFundo(posicaoFundo);

                                    movimento.setFundo(fundo);

                                    posicaoNota.setMovimento(movimento);

                                    if (notaWS.getVlOperacao() != null) {
                                        posicaoNota.setValorBruto(notaWS.getVlOperacao());
                                    }

                                    // Penalty fee is left unset when absent here; the fund report
                                    // defaults it to zero.
                                    if (notaWS.getVlPenaltyFee() != null) {
                                        posicaoNota.setValorPenaltyFee(notaWS.getVlPenaltyFee());
                                    }

                                    if (notaWS.getVlLiquido() != null) {
                                        posicaoNota.setValorLiquido(notaWS.getVlLiquido());
                                    }

                                    // Withdrawal revenue and IOF rate default to zero when absent,
                                    // as in the fund report.
                                    if (notaWS.getVlReceitaSaqueCarencia() != null) {
                                        posicaoNota.setValorReceitaSaqueCarencia(notaWS.getVlReceitaSaqueCarencia());
                                    }
                                    else {
                                        posicaoNota.setValorReceitaSaqueCarencia(new BigDecimal(0));
                                    }
                                    if (notaWS.getVlIR() != null) {
                                        posicaoNota.setValorIR(notaWS.getVlIR());
                                    }
                                    if (notaWS.getVlAliquotaIR() != null) {
                                        posicaoNota.setValorAliquotaIR(notaWS.getVlAliquotaIR());
                                    }
                                    if (notaWS.getVlIOF() != null) {
                                        posicaoNota.setValorIOF(notaWS.getVlIOF());
                                    }

                                    if (notaWS.getVlAliquotaIOF() != null) {
                                        posicaoNota.setValorAliquotaIOF(notaWS.getVlAliquotaIOF());
                                    }
                                    else {
                                        posicaoNota.setValorAliquotaIOF(new BigDecimal(0));
                                    }

                                    if (notaWS.getVlLiquido() != null) {
                                        posicaoNota.setValorLiquido(notaWS.getVlLiquido());
                                    }

                                    if (notaWS.getVlCorrigido() != null) {
                                        posicaoNota.setValorCorrigidoCota(notaWS.getVlCorrigido());
                                    }
                                    if (notaWS.getVlAplicacao() != null) {
                                        posicaoNota.setValorAplicacao(notaWS.getVlAplicacao());
                                    }
                                    if (notaWS.getDsTitularidade() != null) {
                                        posicaoNota.setDsTitularidade(String.valueOf(notaWS.getDsTitularidade()));
                                    }

                                    listPosicaoNota.add(posicaoNota);
                                }
                                // The list is set again after each movement, and it is the same
                                // instance, so the cotista ends with all notes of every fund
                                // read so far.
                                movimentosCotista.setListPosicaoNota(listPosicaoNota);
                            }
                            // After each fund node, its footer values are added to the running
                            // fund totals. These values are read without null checks except
                            // withdrawal revenue, so any other missing value makes doubleValue
                            // throw NullPointerException.
                            valorTotalDataLiquidoResgateFundo = valorTotalDataLiquidoResgateFundo + fundoWS.getTotalResgatesFundo().getVlLiquido().doubleValue();

                            valorTotalDataPenaltyFeeResgateFundo = valorTotalDataPenaltyFeeResgateFundo + fundoWS.getTotalResgatesFundo().getVlPenaltyFee().doubleValue();

                            valorTotalDataBrutoResgateFundo = valorTotalDataBrutoResgateFundo + fundoWS.getTotalResgatesFundo().getVlOperacao().doubleValue();

                            // The share quantity is summed in the same double accumulators as the
                            // money values.
                            valorTotalDataQuantidadeDeCotasResgateFundo = valorTotalDataQuantidadeDeCotasResgateFundo + fundoWS.getTotalResgatesFundo().getQtdCotas().doubleValue();

                            valorTotalDataCotaResgateFundo = valorTotalDataCotaResgateFundo + fundoWS.getTotalResgatesFundo().getVlOriginal().doubleValue();

                            valorTotalDataIRResgateFundo = valorTotalDataIRResgateFundo + fundoWS.getTotalResgatesFundo().getVlIR().doubleValue();

                            valorTotalDataIOFResgateFundo = valorTotalDataIOFResgateFundo + fundoWS.getTotalResgatesFundo().getVlIOF().doubleValue();

                            // Withdrawal revenue is the only fund total tested for null; an absent
                            // one adds nothing.
                            if (fundoWS.getTotalResgatesFundo().getVlReceitaSaqueCarencia() != null) {
                                valorTotalDataReceitaSaqueCarenciaResgateFundo = valorTotalDataReceitaSaqueCarenciaResgateFundo
                                        + fundoWS.getTotalResgatesFundo().getVlReceitaSaqueCarencia().doubleValue();
                            }

                            valorTotalDataLiquidoAplicacaoFundo = valorTotalDataLiquidoAplicacaoFundo + fundoWS.getTotalAplicacaoFundo().getVlLiquido().doubleValue();

                            valorTotalDataPenaltyFeeAplicacaoFundo = valorTotalDataPenaltyFeeAplicacaoFundo
                                    + fundoWS.getTotalAplicacaoFundo().getVlPenaltyFee().doubleValue();

                            valorTotalDataBrutoAplicacaoFundo = valorTotalDataBrutoAplicacaoFundo + fundoWS.getTotalAplicacaoFundo().getVlOperacao().doubleValue();

                            valorTotalDataQuantidadeDeCotasAplicacaoFundo = valorTotalDataQuantidadeDeCotasAplicacaoFundo
                                    + fundoWS.getTotalAplicacaoFundo().getQtdCotas().doubleValue();

                            valorTotalDataCotaAplicacaoFundo = valorTotalDataCotaAplicacaoFundo + fundoWS.getTotalAplicacaoFundo().getVlOriginal().doubleValue();

                            valorTotalDataIRAplicacaoFundo = valorTotalDataIRAplicacaoFundo + fundoWS.getTotalAplicacaoFundo().getVlIR().doubleValue();

                            valorTotalDataIOFAplicacaoFundo = valorTotalDataIOFAplicacaoFundo + fundoWS.getTotalAplicacaoFundo().getVlIOF().doubleValue();

                            if (fundoWS.getTotalAplicacaoFundo().getVlReceitaSaqueCarencia() != null) {
                                valorTotalDataReceitaSaqueCarenciaAplicacaoFundo = valorTotalDataReceitaSaqueCarenciaAplicacaoFundo
                                        + fundoWS.getTotalAplicacaoFundo().getVlReceitaSaqueCarencia().doubleValue();
                            }

                            // All sixteen fund totals are written again after every fund with
                            // their running values, so the summary ends with the sums over every
                            // fund of every cotista. Each BigDecimal is built from a double and
                            // carries that double's exact binary value; e.g. summing 0.1 and 0.2
                            // gives a BigDecimal beginning 0.30000000000000004.
                            movimentoFundo.setValorTotalDataLiquidoResgate(new BigDecimal(valorTotalDataLiquidoResgateFundo));
                            movimentoFundo.setValorTotalDataPenaltyFeeResgate(new BigDecimal(valorTotalDataPenaltyFeeResgateFundo));
                            movimentoFundo.setValorTotalDataBrutoResgate(new BigDecimal(valorTotalDataBrutoResgateFundo));
                            movimentoFundo.setValorTotalDataQuantidadeDeCotasResgate(new BigDecimal(valorTotalDataQuantidadeDeCotasResgateFundo));
                            movimentoFundo.setValorTotalDataCotaResgate(new BigDecimal(valorTotalDataCotaResgateFundo));
                            movimentoFundo.setValorTotalDataIRResgate(new BigDecimal(valorTotalDataIRResgateFundo));
                            movimentoFundo.setValorTotalDataIOFResgate(new BigDecimal(valorTotalDataIOFResgateFundo));
                            movimentoFundo.setValorTotalDataReceitaSaqueCarenciaResgate(new BigDecimal(valorTotalDataReceitaSaqueCarenciaResgateFundo));
                            movimentoFundo.setValorTotalDataLiquidoAplicacao(new BigDecimal(valorTotalDataLiquidoAplicacaoFundo));
                            movimentoFundo.setValorTotalDataPenaltyFeeAplicacao(new BigDecimal(valorTotalDataPenaltyFeeAplicacaoFundo));
                            movimentoFundo.setValorTotalDataBrutoAplicacao(new BigDecimal(valorTotalDataBrutoAplicacaoFundo));
                            movimentoFundo.setValorTotalDataQuantidadeDeCotasAplicacao(new BigDecimal(valorTotalDataQuantidadeDeCotasAplicacaoFundo));
                            movimentoFundo.setValorTotalDataCotaAplicacao(new BigDecimal(valorTotalDataCotaAplicacaoFundo));
                            movimentoFundo.setValorTotalDataIRAplicacao(new BigDecimal(valorTotalDataIRAplicacaoFundo));
                            movimentoFundo.setValorTotalDataIOFAplicacao(new BigDecimal(valorTotalDataIOFAplicacaoFundo));
                            movimentoFundo.setValorTotalDataReceitaSaqueCarenciaAplicacao(new BigDecimal(valorTotalDataReceitaSaqueCarenciaAplicacaoFundo));
                            // Replaced after every fund, so the summary ends with the last fund
                            // read.
                            movimentoFundo.setFundo(fundo);
                        }

                        // Clearing totals are summed the same way. Here too only withdrawal revenue
                        // is null-checked.
                        valorTotalLiquidoResgateData = valorTotalLiquidoResgateData + clearingWS.getTotalResgatesClearing().getVlLiquido().doubleValue();

                        // Penalty fee and the remaining clearing totals are added with the same
                        // running-sum pattern as the fund totals.
                        valorTotalPenaltyFeeResgateData = valorTotalPenaltyFeeResgateData
                                + clearingWS.getTotalResgatesClearing().getVlPenaltyFee().doubleValue();

                        valorTotalBrutoResgateData = valorTotalBrutoResgateData + clearingWS.getTotalResgatesClearing().getVlOperacao().doubleValue();

                        valorTotalQuantidadeDeCotasResgateData = valorTotalQuantidadeDeCotasResgateData + clearingWS.getTotalResgatesClearing().getQtdCotas().doubleValue();

                        valorTotalCotaResgateData = valorTotalCotaResgateData + clearingWS.getTotalResgatesClearing().getVlOriginal().doubleValue();

                        valorTotalIRResgateData = valorTotalIRResgateData + clearingWS.getTotalResgatesClearing().getVlIR().doubleValue();

                        valorTotalIOFResgateData = valorTotalIOFResgateData + clearingWS.getTotalResgatesClearing().getVlIOF().doubleValue();

                        // An absent withdrawal revenue adds nothing to the clearing total.
                        if (clearingWS.getTotalResgatesClearing().getVlReceitaSaqueCarencia() != null) {
                            valorTotalReceitaSaqueCarenciaResgateData = valorTotalReceitaSaqueCarenciaResgateData
                                    + clearingWS.getTotalResgatesClearing().getVlReceitaSaqueCarencia().doubleValue();
                        }

                        valorTotalLiquidoAplicacaoData = valorTotalLiquidoAplicacaoData + clearingWS.getTotalAplicacaoClearing().getVlLiquido().doubleValue();

                        valorTotalPenaltyFeeAplicacaoData = valorTotalPenaltyFeeAplicacaoData
                                + clearingWS.getTotalAplicacaoClearing().getVlPenaltyFee().doubleValue();

                        valorTotalBrutoAplicacaoData = valorTotalBrutoAplicacaoData + clearingWS.getTotalAplicacaoClearing().getVlOperacao().doubleValue();

                        valorTotalQuantidadeDeCotasAplicacaoData = valorTotalQuantidadeDeCotasAplicacaoData + clearingWS.getTotalAplicacaoClearing().getQtdCotas().doubleValue();

                        valorTotalCotaAplicacaoData = valorTotalCotaAplicacaoData + clearingWS.getTotalAplicacaoClearing().getVlOriginal().doubleValue();

                        valorTotalIRAplicacaoData = valorTotalIRAplicacaoData + clearingWS.getTotalAplicacaoClearing().getVlIR().doubleValue();

                        valorTotalIOFAplicacaoData = valorTotalIOFAplicacaoData + clearingWS.getTotalAplicacaoClearing().getVlIOF().doubleValue();

                        if (clearingWS.getTotalAplicacaoClearing().getVlReceitaSaqueCarencia() != null) {
                            valorTotalReceitaSaqueCarenciaAplicacaoData = valorTotalReceitaSaqueCarenciaAplicacaoData + clearingWS.getTotalAplicacaoClearing().getVlReceitaSaqueCarencia().doubleValue();
                        }

                        // All clearing totals are written to the single MovimentosData after every
                        // clearing, so it ends with the sums over every clearing of every cotista,
                        // converted from doubles as above.
                        movimentosData.setValorTotalLiquidoResgate(new BigDecimal(valorTotalLiquidoResgateData));
                        movimentosData.setValorTotalPenaltyFeeResgate(new BigDecimal(valorTotalPenaltyFeeResgateData));
                        movimentosData.setValorTotalBrutoResgate(new BigDecimal(valorTotalBrutoResgateData));
                        movimentosData.setValorTotalQuantidadeDeCotasResgate(new BigDecimal(valorTotalQuantidadeDeCotasResgateData));
                        movimentosData.setValorTotalCotaResgate(new BigDecimal(valorTotalCotaResgateData));
                        movimentosData.setValorTotalIRResgate(new BigDecimal(valorTotalIRResgateData));
                        movimentosData.setValorTotalIOFResgate(new BigDecimal(valorTotalIOFResgateData));
                        movimentosData.setValorTotalReceitaSaqueCarenciaResgate(new BigDecimal(valorTotalReceitaSaqueCarenciaResgateData));
                        movimentosData.setValorTotalLiquidoAplicacao(new BigDecimal(valorTotalLiquidoAplicacaoData));
                        movimentosData.setValorTotalPenaltyFeeAplicacao(new BigDecimal(valorTotalPenaltyFeeAplicacaoData));
                        movimentosData.setValorTotalBrutoAplicacao(new BigDecimal(valorTotalBrutoAplicacaoData));
                        movimentosData.setValorTotalQuantidadeDeCotasAplicacao(new BigDecimal(valorTotalQuantidadeDeCotasAplicacaoData));
                        movimentosData.setValorTotalCotaAplicacao(new BigDecimal(valorTotalCotaAplicacaoData));
                        movimentosData.setValorTotalIRAplicacao(new BigDecimal(valorTotalIRAplicacaoData));
                        movimentosData.setValorTotalIOFAplicacao(new BigDecimal(valorTotalIOFAplicacaoData));
                        movimentosData.setValorTotalReceitaSaqueCarenciaAplicacao(new BigDecimal(valorTotalReceitaSaqueCarenciaAplicacaoData));
                    }
                }

                // Cotista totals are copied straight from each report's footer without summing or
                // null checks; absent values pass through as null.
                movimentosCotista.setValorTotalLiquidoResgate(movAnaliticoCotistaAliq.getFooter().getTotalResgatesCotista().getVlLiquido());
                movimentosCotista.setValorTotalPenaltyFeeResgate(movAnaliticoCotistaAliq.getFooter().getTotalResgatesCotista().getVlPenaltyFee());
                movimentosCotista.setValorTotalBrutoResgate(movAnaliticoCotistaAliq.getFooter().getTotalResgatesCotista().getVlOperacao());
                movimentosCotista.setValorTotalQuantidadeDeCotasResgate(movAnaliticoCotistaAliq.getFooter().getTotalResgatesCotista().getQtdCotas());
                movimentosCotista.setValorTotalCotaResgate(movAnaliticoCotistaAliq.getFooter().getTotalResgatesCotista().getVlOriginal());
                movimentosCotista.setValorTotalIRResgate(movAnaliticoCotistaAliq.getFooter().getTotalResgatesCotista().getVlIR());
                movimentosCotista.setValorTotalIOFResgate(movAnaliticoCotistaAliq.getFooter().getTotalResgatesCotista().getVlIOF());
                // Withdrawal revenue is copied as it comes, null included, unlike the summed
                // totals above.
                movimentosCotista.setValorTotalReceitaSaqueCarenciaResgate(
                        movAnaliticoCotistaAliq.getFooter().getTotalResgatesCotista().getVlReceitaSaqueCarencia());
                movimentosCotista.setValorTotalLiquidoAplicacao(movAnaliticoCotistaAliq.getFooter().getTotalAplicacaoCotista().getVlLiquido());
                movimentosCotista.setValorTotalPenaltyFeeAplicacao(movAnaliticoCotistaAliq.getFooter().getTotalAplicacaoCotista().getVlPenaltyFee());
                movimentosCotista.setValorTotalBrutoAplicacao(movAnaliticoCotistaAliq.getFooter().getTotalAplicacaoCotista().getVlOperacao());
                movimentosCotista
                .setValorTotalQuantidadeDeCotasAplicacao(movAnaliticoCotistaAliq.getFooter().getTotalAplicacaoCotista().getQtdCotas());
                movimentosCotista.setValorTotalCotaAplicacao(movAnaliticoCotistaAliq.getFooter().getTotalAplicacaoCotista().getVlOriginal());
                movimentosCotista.setValorTotalIRAplicacao(movAnaliticoCotistaAliq.getFooter().getTotalAplicacaoCotista().getVlIR());
                movimentosCotista.setValorTotalIOFAplicacao(movAnaliticoCotistaAliq.getFooter().getTotalAplicacaoCotista().getVlIOF());
                movimentosCotista
                .setValorTotalReceitaSaqueCarenciaAplicacao(movAnaliticoCotistaAliq.getFooter().getTotalAplicacaoCotista().getVlReceitaSaqueCarencia());

                // This is the last clearing read so far.
                movimentosCotista.setTipoClearing(clearing);

                // Each cotista summary is added after all its dates, clearings and funds are read.
                listMovimentosCotista.add(movimentosCotista);
            }

            // After the loop every cotista summary goes into the single MovimentosData. With no
            // reports in the response, the result still holds one fund summary with no fund and no
            // totals set, one MovimentosData and an empty cotista list.
            movimentosData.setListMovimentosCotista(listMovimentosCotista);
            listMovimentosData.add(movimentosData);
            movimentoFundo.setListMovimentosData(listMovimentosData);

            // The single fund summary is the only element of the returned list.
            listMovimentosFundo.add(movimentoFundo);
        }
        else {

            // Same mapping as the fund report: EJCOT-0001 passes the server's text through, and
            // other codes give the fixed unavailability message.
            if (codigoRetorno.equals("EJCOT-0001")) {
                throw new MovimentacaoException(descricaoRetorno);
            }
            else {
                throw new MovimentacaoException("Sistema indisponível no momento. Por favor, tente mais tarde.");
            }
        }

        // Holds exactly one fund summary whenever this line is reached.
        return listMovimentosFundo;

    }

    /**
     * Metodo de instanciacao do log manager.
     */
    public void setLogManager(ILogManager pLogManager) {
        this.logManager = pLogManager;
    }

    /**
     * Must be called before excluirMovimentoAgendado or a plain insertion; the value is read when
     * each port is created.
     */
    public void setUrlWebServiceMovimento(String pUrlWebServiceMovimento) {
        this.urlWebServiceMovimento = pUrlWebServiceMovimento;

    }

    /**
     * Must be called before confirmation, made-and-checked insertion or its deletion; each call
     * reads the current value.
     */
    public void setUrlWebServiceMovimentoFeitoConferido(String pUrlWebServiceMovimentoFeitoConferido) {
        this.urlWebServiceMovimentoFeitoConferido = pUrlWebServiceMovimentoFeitoConferido;

    }

    /**
     * Must be called before either report method; both read this field when setting the port's
     * endpoint.
     */
    public void setUrlWebServiceRelMovAnaliticoCotista(String pUrlWebServiceRelMovAnaliticoCotista) {
        this.urlWebServiceRelMovAnaliticoCotista = pUrlWebServiceRelMovAnaliticoCotista;

    }

}
