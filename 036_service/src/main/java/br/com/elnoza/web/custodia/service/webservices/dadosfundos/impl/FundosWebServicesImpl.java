/*
 * Adapts four SOAP services to the fund domain beans: fund registration lookup, fund
 * pre-validation, settlement dates for a movement, and the list of redemption criteria. Each
 * public method builds a new service port per call and points it at an endpoint URL held in a
 * field set through the setters. It lets the header proxy fill the port's binding, stamps the
 * request with a message-control block, filters by the fund's external id and reads the first
 * response message code. Code EJCOT-0000 maps the payload onto domain beans; EJCOT-0001 yields
 * null where a method handles it; any other code, and any runtime failure, ends as a
 * FundosException. The registration lookup keeps only parameter entries whose validity range
 * contains the current day, checked by a shared private method.
 */
package br.com.elnoza.web.custodia.service.webservices.dadosfundos.impl;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cnpj;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Conta;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.TipoPessoa;
import br.com.elnoza.web.custodia.service.business.dadoscotista.bean.PerfilInvestidor;
import br.com.elnoza.web.custodia.service.business.dadosfundos.exception.FundosException;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.empresa.bean.PessoaJuridica;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Administrador;
import br.com.elnoza.web.custodia.service.business.fundos.bean.CalculoCota;
import br.com.elnoza.web.custodia.service.business.fundos.bean.CriterioResgateFundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Custodiante;
import br.com.elnoza.web.custodia.service.business.fundos.bean.EmpresaFundos;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.FundoIR;
import br.com.elnoza.web.custodia.service.business.fundos.bean.FundoLimite;
import br.com.elnoza.web.custodia.service.business.fundos.bean.FundoParametro;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Gestor;
import br.com.elnoza.web.custodia.service.business.fundos.bean.PosicaoFundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.TipoAliquotaIR;
import br.com.elnoza.web.custodia.service.business.fundos.bean.TipoFundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.TipoPrazoCarteiraFundo;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.CriterioResgate;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.Movimento;
import br.com.elnoza.web.custodia.service.webservices.WebServicesHeaderFactory;
import br.com.elnoza.web.custodia.service.webservices.WebServicesHeaderProxyFactory;
import br.com.elnoza.web.custodia.service.webservices.dadosfundos.IFundosWebServices;
import br.com.elnoza.web.custodia.service.webservices.impl.HeaderHandlerResolver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.ws.BindingProvider;

import webservices.cot.totvs.calculadatamovliquidacao.CalculaDataMovLiquidacaoPortService;
import webservices.cot.totvs.calculadatamovliquidacao.CalculaDataMovLiquidacaoRequest;
import webservices.cot.totvs.calculadatamovliquidacao.CalculaDataMovLiquidacaoResponse;
import webservices.cot.totvs.consultacadfundo.ConsultaCadFundoPortService;
import webservices.cot.totvs.consultacadfundo.ConsultaCadFundoRequest;
import webservices.cot.totvs.consultacadfundo.ConsultaCadFundoResponse;
import webservices.cot.totvs.listcriterioresgate.ListCriterioResgatePortService;
import webservices.cot.totvs.listcriterioresgate.ListCriterioResgateRequest;
import webservices.cot.totvs.listcriterioresgate.ListCriterioResgateResponse;
import webservices.cot.totvs.prevalidarfundo.PreValidarFundoMovPortService;
import webservices.cot.totvs.prevalidarfundo.PreValidarFundoMovRequest;
import webservices.cot.totvs.prevalidarfundo.PreValidarFundoMovResponse;

/**
 * Public methods write no fields; they only read the endpoint URLs and the log manager injected
 * through the setters, so each URL must be set before the method that uses it runs.
 */
public class FundosWebServicesImpl implements IFundosWebServices {

    /**
     * SIM.
     */
    private static final String SIM = "S";

    /**
     * Log manager.
     */
    private ILogManager logManager;

    /**
     * url do webservice dos fundos.
     */
    private String urlWebServiceFundos;

    /**
     * url do webservices para calcular data do movimento.
     */
    private String urlWebServicesCalculaDataMovLiquidacao;

    /**
     * url do webservices para listar os criterios de resgate.
     */
    private String urlWebServicesListarCriteriosResgate;

    /**
     * Propriedade urlWebServicesConsultaCadastroFundo.
     */
    private String urlWebServicesConsultaCadastroFundo;

    /*
     * (non-Javadoc)
     * @see
     * br.com.elnoza.web.custodia.service.webservices.dadosfundos.IFundosWebServices#consultarCadastroFundo(br.com.elnoza.web.custodia.service.business.fundos
     * .bean.Fundo)
     */
    public Fundo consultarCadastroFundo(final Fundo pFundo) {
        // The returned fund is the caller's own object, filled in place. If a failure happens
        // midway, fields already set stay set on it. On EJCOT-0001 the caller's object is left
        // untouched while null is returned.
        Fundo fundoRetorno = pFundo;

        // A new service and port are built on every call, and the handler resolver is attached to
        // the service before the port is obtained, so the port picks it up.
        var service = new ConsultaCadFundoPortService();
        service.setHandlerResolver(new HeaderHandlerResolver());
        var port = service.getConsultaCadFundoPortSoap11();
        var requestContext = ((BindingProvider) port).getRequestContext();
        // The configured URL overrides the endpoint address from the service definition;
        // setUrlWebServicesConsultaCadastroFundo must have been called first.
        requestContext.put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, urlWebServicesConsultaCadastroFundo);
        WebServicesHeaderProxyFactory.getWebServicesHeaderProxy().preencherDadosBinding((BindingProvider) port);

        var request = new ConsultaCadFundoRequest();
        // Every request in this class carries a message-control block obtained from the shared
        // header factory on each call.
        request.setMessageControl(WebServicesHeaderFactory.getWebServicesHeader().preencherMessageControl());

        // preencher filtro da requisicao
        var filtro = new ConsultaCadFundoRequest.Filtro();
        // Only the external fund id is sent; no other field of the fund takes part in the query.
        filtro.setCdFundo(pFundo.getIdFundoExterno());
        request.setFiltro(filtro);

        try {
            var response = port.consultaCadFundo(request);

            // Only the first response message decides the outcome. An empty message list throws
            // inside the try and surfaces as FundosException.
            var codigoRetorno = response.getResponseMessages().getMessage().get(0).getCode();
            if ("EJCOT-0000".equals(codigoRetorno)) {
                // sucesso, preencher o objeto RO com valores retornados
                final ConsultaCadFundoResponse.Fundo fundoTot = response.getFundo();
                // Name and CNPJ are trimmed, so a null from the service fails here and ends as
                // FundosException; the company name set just below is copied untrimmed.
                fundoRetorno.setRazaoSocial(fundoTot.getRazaoSocial().trim());
                fundoRetorno.setCnpj(Cnpj.valueOf(fundoTot.getNoCpfCnpjFundo().trim()));
                EmpresaFundos empresaFundos = new EmpresaFundos();
                empresaFundos.setRazaoSocial(fundoTot.getNmEmpresa());

                fundoRetorno.setEmpresa(empresaFundos);

                Custodiante custodiante = new Custodiante();
                custodiante.setRazaoSocial(fundoTot.getNmCustodiante());
                fundoRetorno.setCustodiante(custodiante);
                // The manager's name goes on a PessoaJuridica typed JURIDICA, not on the manager
                // bean itself as with the custodian and administrator.
                Gestor gestor = new Gestor();

                PessoaJuridica pessoa = new PessoaJuridica();
                pessoa.setTipoPessoa(TipoPessoa.JURIDICA);
                pessoa.setRazaoSocial(fundoTot.getNmGestor());

                gestor.setPessoa(pessoa);

                fundoRetorno.setGestor(gestor);

                Administrador administrador = new Administrador();
                administrador.setRazaoSocial(fundoTot.getNmAdmin());

                fundoRetorno.setLocal(fundoTot.getDsLocal());

                fundoRetorno.setAdministrador(administrador);
                // The parameter and IR lists are read without null checks, unlike the limits list
                // below, so a missing wrapper fails the whole call.
                preencherDadosComplementares(fundoTot.getListaParametrosFundo().getParametrosFundo(), fundoTot.getListaBenchmarkFundo(), fundoRetorno);
                preencherParametrosIR(fundoTot.getListaParametrosIR().getParametrosIR(), fundoRetorno);
                // Only the exact text "S" counts as yes; "s", "N", blank or null all give false.
                // This is the same convention as every SIM comparison in this class.
                fundoRetorno.setPossuiLimiteAplicacaoGlobal(SIM.equals(fundoTot.getIcSnLimiteAplicacaoGlobal()));

                if (fundoTot.getListaParametrosLimites() != null) {
                    // When the limits list is absent, any FundoLimite already on the caller's
                    // object is kept.
                    fundoRetorno = preencherLimitesFundo(fundoTot.getListaParametrosLimites().getParametrosLimites(), fundoRetorno);
                }
            } else if ("EJCOT-0001".equals(codigoRetorno)) {
                // On "not found", null is returned instead of the fund.
                fundoRetorno = null;
            } else {
                // This exception is thrown inside the try, so the catch below wraps it again;
                // callers see the generic message with this one as the cause.
                throw new FundosException("Código de retorno diferente de sucesso/registro não encontrado. Code:" + codigoRetorno,
                        response.getResponseMessages().getMessage().get(0).getDesc());
            }
        } catch (Exception exception) {
            // Every failure, including null payload fields, parse errors and the exception above,
            // is converted to FundosException here.
            throw new FundosException("Erro na obtenção dos dados do fundo (webservices).", exception);
        }

        return fundoRetorno;
    }

    /**
     * Verificar hoje contido intervalo.
     * @param pDataInicio the p data inicio
     * @param pDataTermino the p data termino
     * @return true, if successful
     */
    private boolean verificarHojeContidoIntervalo(final XMLGregorianCalendar pDataInicio, final XMLGregorianCalendar pDataTermino) {

        // The result stays false unless both checks pass, so a failure to build the factory counts
        // as outside the range.
        boolean isContida = false;

        // Data de hoje.
        var hoje = new GregorianCalendar();

        try {

            // DatatypeFactory.newInstance looks up an implementation each time, and this method
            // runs once per parameter entry.
            DatatypeFactory datatypeFactory = DatatypeFactory.newInstance();
            // This value holds today's full date and time, with the default time zone offset, and
            // is what the start is compared against. A start later today is therefore not yet
            // reached: a start at 18:00 today, checked at 09:00, gives false.
            XMLGregorianCalendar hojeTot = datatypeFactory.newXMLGregorianCalendar(hoje);

            // The start uses the current time with the default time zone. The end is compared by
            // calendar date only, without time or time zone, so the last day of the range is
            // included whether or not the end date carries a time part.
            XMLGregorianCalendar hojeData = datatypeFactory.newXMLGregorianCalendarDate(hojeTot.getYear(), hojeTot.getMonth(),
                    hojeTot.getDay(), DatatypeConstants.FIELD_UNDEFINED);
            XMLGregorianCalendar terminoData = datatypeFactory.newXMLGregorianCalendarDate(pDataTermino.getYear(),
                    pDataTermino.getMonth(), pDataTermino.getDay(), DatatypeConstants.FIELD_UNDEFINED);
            // Worked case, run at 15:00: an entry starting yesterday and ending today at 00:00 is
            // accepted, because its end reduces to today's date. One ending yesterday at 23:59 is
            // rejected.
            if ((hojeTot.compare(pDataInicio) >= 0) && (hojeData.compare(terminoData) <= 0)) {
                isContida = true;
            }
        } catch (DatatypeConfigurationException exception) {
            // A DatatypeFactory failure is only logged. The method returns false, so every entry
            // is skipped and the fund keeps whatever values it already had.
            logManager.error(this,exception);
        }

        return isContida;
    }

    /**
     * Preencher limites fundo.
     * @param pListaParametrosLimite the lista parametros limite
     * @param fundo the fundo
     * @return the fundo
     */
    private Fundo preencherLimitesFundo(final List<ConsultaCadFundoResponse.Fundo.ListaParametrosLimites.ParametrosLimites> pListaParametrosLimite,
            final Fundo fundo) {

        // Entries are scanned in list order; an empty list leaves the fund unchanged.
        for (ConsultaCadFundoResponse.Fundo.ListaParametrosLimites.ParametrosLimites pParametrosLimite : pListaParametrosLimite) {

            // Only limits in force today are applied; entries outside their range are ignored.
            if (verificarHojeContidoIntervalo(pParametrosLimite.getDtInicioValidade(), pParametrosLimite.getDtFimValidade())) {
                // A new FundoLimite is built for each valid entry, so a field the service leaves
                // null stays null rather than inheriting a value from an earlier entry.
                FundoLimite fundoLimite = new FundoLimite();

                if (pParametrosLimite.getVlAplicacaoInicial() != null) {
                    // The value becomes a BigDecimal from its decimal text, so the amount sent is
                    // kept as is.
                    fundoLimite.setAplicacaoValorInicialMinimo(new BigDecimal(pParametrosLimite.getVlAplicacaoInicial().toString()));
                }
                // Each amount is optional; a null leaves the matching limit field unset.
                if (pParametrosLimite.getVlAplicacaoMaximo() != null) {
                    fundoLimite.setAplicacaoValorMaximo(new BigDecimal(pParametrosLimite.getVlAplicacaoMaximo().toString()));
                }
                if (pParametrosLimite.getVlAplicacaoMinimo() != null) {
                    fundoLimite.setAplicacaoValorMinimo(new BigDecimal(pParametrosLimite.getVlAplicacaoMinimo().toString()));
                }
                if (pParametrosLimite.getVlSaldoMinimo() != null) {
                    fundoLimite.setResgateSaldoMinimo(new BigDecimal(pParametrosLimite.getVlSaldoMinimo().toString()));
                }
                if (pParametrosLimite.getVlResgateMaximo() != null) {
                    fundoLimite.setResgateValorMaximo(new BigDecimal(pParametrosLimite.getVlResgateMaximo().toString()));
                }
                if (pParametrosLimite.getVlResgateMínimo() != null) {
                    fundoLimite.setResgateValorMinimo(new BigDecimal(pParametrosLimite.getVlResgateMínimo().toString()));
                }

                // Each valid entry replaces the fund's FundoLimite, so with two entries valid
                // today the later one in the list wins. This also discards the limit object the
                // fund held before, including any flag set on it.
                fundo.setFundoLimite(fundoLimite);
            }
        }

        // Returns the same fund it received, so the assignment at the call site does not change
        // which object the caller holds.
        return fundo;
    }

    /**
     * Preencher parametros ir.
     * @param pListaParametrosIR the lista parametros ir
     * @param fundo the fundo
     * @return the fundo
     */
    private Fundo preencherParametrosIR(final List<ConsultaCadFundoResponse.Fundo.ListaParametrosIR.ParametrosIR> pListaParametrosIR, final Fundo fundo) {

        // Same pattern as the limits: each entry valid today replaces the fund's FundoIR, and the
        // last valid one wins.
        for (ConsultaCadFundoResponse.Fundo.ListaParametrosIR.ParametrosIR parametrosIR : pListaParametrosIR) {

            if (verificarHojeContidoIntervalo(parametrosIR.getDtInicioValidade(), parametrosIR.getDtFimValidade())) {
                FundoIR fundoIR = new FundoIR();
                // Both codes go through static lookups on the rate and term types; what an
                // unrecognised code yields depends on those lookups.
                fundoIR.setTipoAliquota(TipoAliquotaIR.getTipoAliquotaIR(parametrosIR.getIcFcAliquota()));
                fundoIR.setTipoPrazoCarteiraFundo(TipoPrazoCarteiraFundo.getTipoAliquotaIR((parametrosIR.getIcLcCarteiraFundo())));

                fundo.setFundoIR(fundoIR);
            }
        }

        return fundo;
    }

    /**
     * Preencher dados complementares.
     * @param pListaParametrosFundo the lista parametros fundo
     * @param pListaBenchmark the lista benchmark
     * @param fundo the fundo
     * @return the fundo
     */
    private Fundo preencherDadosComplementares(
            final List<ConsultaCadFundoResponse.Fundo.ListaParametrosFundo.ParametrosFundo> pListaParametrosFundo,
            final ConsultaCadFundoResponse.Fundo.ListaBenchmarkFundo pListaBenchmark, final Fundo fundo) {

        // Each entry valid today overwrites both the form of constitution and the FundoParametro,
        // so the last valid entry determines all of them. If no entry is valid, both stay as they
        // were.
        for (ConsultaCadFundoResponse.Fundo.ListaParametrosFundo.ParametrosFundo paramFundo : pListaParametrosFundo) {
            if (verificarHojeContidoIntervalo(paramFundo.getDtInicioValidade(), paramFundo.getDtFimValidade())) {
                FundoParametro fundoParametro = new FundoParametro();

                // The form of constitution goes on the fund itself, not on the parameter bean, and
                // receives the service value unchanged.
                fundo.setFormaConstituicao(paramFundo.getIcSnCondFechado());
                fundoParametro.setPermiteAplicacao(SIM.equals(paramFundo.getIcSnAplicacao()));
                fundoParametro.setPermiteResgate(SIM.equals(paramFundo.getIcSnResgate()));
                fundoParametro.setExibirSaldoBacenJudiciario(SIM.equals(paramFundo.getIcSnBacenJud()));
                // The criterion code is trimmed before lookup; a null code fails here and ends as
                // FundosException in consultarCadastroFundo.
                fundoParametro.setCriterioResgateDefault(CriterioResgate.getCriterioResgate(paramFundo.getCdCriterioResgate().trim()));
                fundoParametro.setExclusivoInvestidorProfissional(SIM.equals(paramFundo.getIcSnInvProfissional()));
                fundoParametro.setExclusivoInvestidorQualificado(SIM.equals(paramFundo.getIcSnInvQualificado()));
                fundoParametro.setEncerraTermo(SIM.equals(paramFundo.getIcSnEncerraTermo()));
                // The regulation date is optional; without it the field stays unset.
                if (paramFundo.getDtUltimoRegulamento() != null) {
                    fundoParametro.setDataUltimoRegulamento(paramFundo.getDtUltimoRegulamento().toGregorianCalendar().getTime());
                }


                PerfilInvestidor perfilInvestidor = new PerfilInvestidor();
                perfilInvestidor.setCodigo(paramFundo.getCdPerfilInvest());

                perfilInvestidor.setDescricao(paramFundo.getDsPerfilInvest());
                fundoParametro.setPerfilInvestidor(perfilInvestidor);

                TipoFundo tipoFundo = new TipoFundo();
                tipoFundo.setCodigo(paramFundo.getCdTipoFundo());
                tipoFundo.setDescricao(paramFundo.getDsTipoFundo());
                fundoParametro.setTipoFundo(tipoFundo);
                // Only a value equal to CalculoCota.ABERTURA's code, ignoring case and surrounding
                // spaces, gives ABERTURA; any other text gives FECHAMENTO. A null value fails on
                // trim and ends as FundosException.
                fundoParametro.setCalculoCota(CalculoCota.ABERTURA.getCodigo().equalsIgnoreCase(paramFundo.getDsAfCalculoCota().trim()) ? CalculoCota.ABERTURA
                        : CalculoCota.FECHAMENTO);

                // The ENT fields fill the application counts and the SAIDA fields fill the
                // redemption counts, for both financial and physical settlement.
                fundoParametro.setQuantidadeDiasLiqFinanceiraAplicacao(Integer.valueOf(paramFundo.getQtDiasLiqFinanENT()));
                fundoParametro.setQuantidadeDiasLiqFinanceiraResgate(Integer.valueOf(paramFundo.getQtDiasLiqFinanSAIDA()));
                fundoParametro.setQuantidadeDiasLiqFisicaAplicacao(Integer.valueOf(paramFundo.getQtDiasLiqFisENT()));
                fundoParametro.setQuantidadeDiasLiqFisicaResgate(Integer.valueOf(paramFundo.getQtDiasLiqFisSAIDA()));

                // Conta de Despesa
                Conta contaDespesa = new Conta();
                contaDespesa.setBanco(paramFundo.getIdBanco());
                contaDespesa.setAgencia(paramFundo.getCdAgenciaExterna());
                contaDespesa.setConta(paramFundo.getCdContaExterna());
                contaDespesa.setDigitoConta(paramFundo.getDvContaExterna());

                fundoParametro.setContaDespesa(contaDespesa);

                fundo.setFundoParametro(fundoParametro);
            }
        }

        // Benchmarks are read after the loop, so they attach to the parameter bean that won. Their
        // list wrapper is optional.
        if (pListaBenchmark != null) {
            List <ConsultaCadFundoResponse.Fundo.ListaBenchmarkFundo.BenchmarkFundo> listaBenchmarkFundo = pListaBenchmark.getBenchmarkFundo();

            // Names are stored only if the fund has a FundoParametro, whether set by the loop or
            // already present on the object passed in; otherwise they are dropped. An empty list
            // leaves any earlier benchmark list in place.
            if ((fundo.getFundoParametro() != null) && (!listaBenchmarkFundo.isEmpty())) {
                List<String> listaBenchMark = new ArrayList<String>();
                for (ConsultaCadFundoResponse.Fundo.ListaBenchmarkFundo.BenchmarkFundo benchmarkFundo : listaBenchmarkFundo) {
                    // Only the index names are kept, in service order, duplicates included.
                    listaBenchMark.add(benchmarkFundo.getNmIndexador());
                }

                fundo.getFundoParametro().setBenchmarkIndexador(listaBenchMark);
            }
        }

        return fundo;
    }

    /**
     * {@inheritDoc}
     */
    public Fundo obterDadosFundo(final Fundo pFundo) {
        // Fills the caller's fund in place, like consultarCadastroFundo, but from the
        // pre-validation service at urlWebServiceFundos.
        Fundo fundoRetorno = pFundo;

        var service = new PreValidarFundoMovPortService();
        service.setHandlerResolver(new HeaderHandlerResolver());
        var port = service.getPreValidarFundoMovPortSoap11();
        var requestContext = ((BindingProvider) port).getRequestContext();
        // setUrlWebServiceFundos must have been called first; its value replaces the endpoint from
        // the service definition.
        requestContext.put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, urlWebServiceFundos);
        WebServicesHeaderProxyFactory.getWebServicesHeaderProxy().preencherDadosBinding((BindingProvider) port);

        // preparar a requisicao
        var preValidarFundoRequest = new PreValidarFundoMovRequest();
        preValidarFundoRequest.setMessageControl(WebServicesHeaderFactory.getWebServicesHeader().preencherMessageControl());

        // prepara filtro da requisicao
        var filtro = new PreValidarFundoMovRequest.Filtro();
        filtro.setCdFundo(pFundo.getIdFundoExterno());
        preValidarFundoRequest.setFiltro(filtro);

        try {
            var response = port.preValidarFundoMov(preValidarFundoRequest);

            // recuperar codigo
            var codigoRetorno = response.getResponseMessages().getMessage().get(0).getCode();
            if ("EJCOT-0000".equals(codigoRetorno)) {
                // sucesso, preencher o objeto RO com valores retornados
                final PreValidarFundoMovResponse.Fundo fundoPreValidado = response.getFundo();
                fundoRetorno.setRazaoSocial(fundoPreValidado.getNmFundo().trim());
                // The CNPJ arrives as a number. Passing it through double and
                // BigDecimal.toPlainString yields plain digits with no exponent: 12345678000190
                // becomes "12345678000190", not "1.234567800019E13".
                fundoRetorno.setCnpj(Cnpj.valueOf(new BigDecimal(fundoPreValidado.getNoCnpj().doubleValue()).toPlainString()));
                // Unlike the EmpresaFundos built in consultarCadastroFundo, this Empresa carries
                // the external company code and the trimmed trade name.
                Empresa empresaFundos = new Empresa();
                empresaFundos.setCodigoExterno(fundoPreValidado.getCdEmpresa());
                empresaFundos.setNomeFantasia(fundoPreValidado.getNmEmpresa().trim());
                fundoRetorno.setEmpresa(empresaFundos);
                fundoRetorno.setAtivo(SIM.equals(fundoPreValidado.getIcSnAtivo()));

                // parametro do fundo
                FundoParametro fundoParametro = new FundoParametro();

                // A new FundoParametro holding only these three flags replaces any existing one,
                // so parameters filled earlier by consultarCadastroFundo on the same object are
                // lost after this call.
                fundoParametro.setPermiteAplicacao(SIM.equals(fundoPreValidado.getIcSnAplicacao()));

                fundoParametro.setPermiteResgate(SIM.equals(fundoPreValidado.getIcSnResgate()));

                fundoParametro.setFeitoConferido(SIM.equals(fundoPreValidado.getIcSnFeitoConferido()));
                fundoRetorno.setFundoParametro(fundoParametro);

                // An existing FundoLimite is reused, so limits filled by consultarCadastroFundo
                // survive and only the global flag is added.
                FundoLimite fundoLimite = fundoRetorno.getFundoLimite();
                if (fundoLimite == null) {
                    fundoLimite = new FundoLimite();
                    fundoRetorno.setFundoLimite(fundoLimite);
                }

                // The same global-limit flag is written both on the fund and on its limit object.
                fundoRetorno.setPossuiLimiteAplicacaoGlobal(SIM.equals(fundoPreValidado.getIcSnLimiteAplGlobal()));
                fundoLimite.setPossuiLimiteAplicacaoGlobal(SIM.equals(fundoPreValidado.getIcSnLimiteAplGlobal()));

                // data de posicao do fundo
                List<PosicaoFundo> listaPosicaoFundo = new ArrayList<PosicaoFundo>();
                PosicaoFundo posicaoFundo = new PosicaoFundo();
                // The fund's position list is replaced by a single entry holding the service's
                // position date; a missing date fails here and ends as FundosException.
                posicaoFundo.setDataPosicao(fundoPreValidado.getDtPosicao().toGregorianCalendar().getTime());
                listaPosicaoFundo.add(posicaoFundo);

                fundoRetorno.setPosicaoFundo(listaPosicaoFundo);

            } else if ("EJCOT-0001".equals(codigoRetorno)) {
                // Not found returns null. The caller's object is untouched, because every setter
                // comes after the code check.
                fundoRetorno = null;
            } else {
                throw new FundosException("Código de retorno diferente de sucesso/registro não encontrado. Code:" + codigoRetorno,
                        response.getResponseMessages().getMessage().get(0).getDesc());
            }
        } catch (Exception exception) {
            // Wraps everything, including the FundosException thrown just above, in the generic
            // message.
            throw new FundosException("Erro na obtenção dos dados do fundo (webservices).", exception);
        }

        return fundoRetorno;
    }

    /**
     * {@inheritDoc}
     */
    public Movimento obterDataMovimentoLiquidacao(final Fundo pFundo, final Calendar pData, final boolean pIsAplicacao) {
        // Stays null for EJCOT-0001; on success it becomes a new Movimento holding four dates.
        Movimento movimento = null;

        // requisicao para o ws
        var calculaDataMovLiquidacaoRequest = new CalculaDataMovLiquidacaoRequest();
        // estrutura para chamada do servico
        var servico = new CalculaDataMovLiquidacaoPortService();
        servico.setHandlerResolver(new HeaderHandlerResolver());
        var portadorServico = servico.getCalculaDataMovLiquidacaoPortSoap11();
        var bindingProvider = (BindingProvider) portadorServico;
        var requestContext = bindingProvider.getRequestContext();
        // setUrlWebServicesCalculaDataMovLiquidacao must have been called first; its value
        // replaces the endpoint from the service definition.
        requestContext.put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, urlWebServicesCalculaDataMovLiquidacao);
        WebServicesHeaderProxyFactory.getWebServicesHeaderProxy().preencherDadosBinding(bindingProvider);

		// preencher controle de mensagem
        calculaDataMovLiquidacaoRequest.setMessageControl(WebServicesHeaderFactory.getWebServicesHeader().preencherMessageControl());

        // estrutura de requisicao de parametros
        var filtro = new CalculaDataMovLiquidacaoRequest.Filtro();

        filtro.setCdFundo(pFundo.getIdFundoExterno());

        // definindo tipo do movimento
        String cdTipoMov = null;

        try {
            // pData must be a GregorianCalendar. This try catches only
            // DatatypeConfigurationException, so another Calendar subclass fails with a
            // ClassCastException that escapes unwrapped, not as FundosException.
            filtro.setDtMov(DatatypeFactory.newInstance().newXMLGregorianCalendar((GregorianCalendar) pData));
            // "A" asks for the dates of an application and "R" for a redemption.
            if (pIsAplicacao) { // Se for aplicacao
                cdTipoMov = "A";
            } else { // Se for resgate
                cdTipoMov = "R";
            }
        } catch (DatatypeConfigurationException exception) {
            throw new FundosException("Erro no processamento da data do movimento.", exception);
        }

        // cdTipoMov can only still be null if the try threw, and that leaves the method, so here
        // it is always "A" or "R".
        filtro.setCdTipoMov(cdTipoMov);
        calculaDataMovLiquidacaoRequest.setFiltro(filtro);

        try {
            // invocar o servico
            var calculaDataMovLiquidacaoResponse = portadorServico.calculaDataMovLiquidacao(calculaDataMovLiquidacaoRequest);
            // recuperar codigo
            var codigoRetorno = calculaDataMovLiquidacaoResponse.getResponseMessages().getMessage().get(0).getCode();
            // On success the four dates are turned from XML calendars into java.util.Date through
            // GregorianCalendar; any missing date fails and becomes FundosException.
            if ("EJCOT-0000".equals(codigoRetorno)) {
                // sucesso, preencher o objeto RO com valores retornados
                movimento = new Movimento();
                final CalculaDataMovLiquidacaoResponse.Fundo fundoCalculo = calculaDataMovLiquidacaoResponse.getFundo();
                movimento.setDataPosicaoFundo(fundoCalculo.getDtPosicao().toGregorianCalendar().getTime());
                movimento.setDataProximoMovimento(fundoCalculo.getDtPrxMov().toGregorianCalendar().getTime());
                movimento.setDataLiquidacaoFisica(fundoCalculo.getDtLiqFisica().toGregorianCalendar().getTime());
                movimento.setDataLiquidacaoFinanceira(fundoCalculo.getDtLiqFinanceira().toGregorianCalendar().getTime());
            } else if ("EJCOT-0001".equals(codigoRetorno)) {
                // fundo nao encontrado
                movimento = null;
            } else {
                // erro interno nao padronizado, noticiar de forma generica
                throw new FundosException("Código de retorno diferente de sucesso/registro não encontrado. Code:" + codigoRetorno,
                        calculaDataMovLiquidacaoResponse.getResponseMessages().getMessage().get(0).getDesc());
            }
        } catch (Exception exception) {
            // Any failure in the call or the mapping, including the exception thrown for an
            // unexpected code, is reported here as FundosException.
            throw new FundosException("Erro na obtenção das datas para o movimento (webservices).", exception);
        }

        return movimento;
    }

    /**
     * {@inheritDoc}
     */
    public List<CriterioResgateFundo> obterListaCriterioResgate(final Fundo pFundo, final Calendar pData) {
        // The list starts empty and is returned only after every criterion is copied; a failure
        // throws instead of returning a partial list.
        List<CriterioResgateFundo> listaCriterioResgate = new ArrayList<CriterioResgateFundo>();

        // estrutura para chamada do servico
        var servico = new ListCriterioResgatePortService();
        servico.setHandlerResolver(new HeaderHandlerResolver());
        var portadorServico = servico.getListCriterioResgatePortSoap11();
        var bindingProvider = (BindingProvider) portadorServico;
        var requestContext = bindingProvider.getRequestContext();
        // setUrlWebServicesListarCriteriosResgate must have been called first; its value replaces
        // the endpoint from the service definition.
        requestContext.put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, urlWebServicesListarCriteriosResgate);
        WebServicesHeaderProxyFactory.getWebServicesHeaderProxy().preencherDadosBinding(bindingProvider);

        try {
            // requisicao para o ws
            var listaCriterioResgateRequest = new ListCriterioResgateRequest();
			// preencher controle de mensagem
            listaCriterioResgateRequest.setMessageControl(WebServicesHeaderFactory.getWebServicesHeader().preencherMessageControl());

            // estrutura de requisicao de parametro
            var filtro = new ListCriterioResgateRequest.Filtro();
            filtro.setCdFundo(pFundo.getIdFundoExterno());
            // Here the GregorianCalendar cast sits inside the try that catches Exception, so a
            // wrong Calendar type surfaces as FundosException, unlike in
            // obterDataMovimentoLiquidacao.
            filtro.setDtMovimento(DatatypeFactory.newInstance().newXMLGregorianCalendar((GregorianCalendar) pData));
            listaCriterioResgateRequest.setFiltro(filtro);

            // invocar o webservice
            var listCriterioResgateResponse = portadorServico.listCriterioResgate(listaCriterioResgateRequest);

            // recuperar codigo
            var codigoRetorno = listCriterioResgateResponse.getResponseMessages().getMessage().get(0).getCode();
            // This method has no not-found branch: EJCOT-0001 is thrown like any other non-success
            // code. A success with no criteria returns an empty list.
            if ("EJCOT-0000".equals(codigoRetorno)) {
                // sucesso, preencher o objeto RO com valores retornados
                for (ListCriterioResgateResponse.ListCriterioResgate.CriterioResgate criterioResgateTot : listCriterioResgateResponse
                        .getListCriterioResgate().getCriterioResgate()) {
                    CriterioResgateFundo criterioResgate = new CriterioResgateFundo();
                    // Code and description are copied untrimmed, in service order, duplicates
                    // included.
                    criterioResgate.setCodigo(criterioResgateTot.getCdCriterioResgate());
                    criterioResgate.setDescricao(criterioResgateTot.getDsCriterioResgate());
                    listaCriterioResgate.add(criterioResgate);
                }
            } else {
                // erro interno nao padronizado, noticiar de forma generica
                throw new FundosException("Código de retorno diferente de sucesso/registro não encontrado. Code:" + codigoRetorno,
                        listCriterioResgateResponse.getResponseMessages().getMessage().get(0).getDesc());
            }
        } catch (Exception exception) {
            throw new FundosException("Erro na obtenção das datas para o movimento (webservices).", exception);
        }

        return listaCriterioResgate;
    }

	/**
     * Definir o valor do atributo url web service fundos.
     */
    public void setUrlWebServiceFundos(final String pUrlWebServiceFundos) {
        // Endpoint used by obterDadosFundo. It is read on each call, so a new value takes effect
        // on the next call.
        this.urlWebServiceFundos = pUrlWebServiceFundos;
    }

    /**
     * Definir o valor do atributo url web services calcula data mov liquidacao.
     */
    public void setUrlWebServicesCalculaDataMovLiquidacao(final String pUrlWebServicesCalculaDataMovLiquidacao) {
        // Endpoint used by obterDataMovimentoLiquidacao. It is read on each call, so a new value
        // takes effect on the next call.
        this.urlWebServicesCalculaDataMovLiquidacao = pUrlWebServicesCalculaDataMovLiquidacao;
    }

    /**
     * Definir o valor do atributo log manager.
     */
    public void setLogManager(final ILogManager pLogManager) {
        // Used only to log a DatatypeFactory failure in the date-range check; that is the one
        // place this class reads it.
        this.logManager = pLogManager;
    }

    /**
     * Definir o valor do atributo url web services listar criterios resgate.
     */
    public void setUrlWebServicesListarCriteriosResgate(final String pUrlWebServicesListarCriteriosResgate) {
        // Endpoint used by obterListaCriterioResgate. It is read on each call, so a new value
        // takes effect on the next call.
        this.urlWebServicesListarCriteriosResgate = pUrlWebServicesListarCriteriosResgate;
    }

    /**
     * Definir o valor do atributo url web services consulta cadastro fundo.
     */
    public void setUrlWebServicesConsultaCadastroFundo(final String pUrlWebServicesConsultaCadastroFundo) {
        // Endpoint used by consultarCadastroFundo. It is read on each call, so a new value takes
        // effect on the next call.
        this.urlWebServicesConsultaCadastroFundo = pUrlWebServicesConsultaCadastroFundo;
    }
}
