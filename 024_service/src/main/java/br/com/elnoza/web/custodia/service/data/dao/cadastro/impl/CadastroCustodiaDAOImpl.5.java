package br.com.elnoza.web.custodia.service.data.dao.cadastro.impl;

import br.com.elnoza.web.aq.view.components.app.ib.UICalendarPeriod.CalendarPeriodDataType;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.ControleDocumentacaoCotista;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.ControleDocumentacaoDistribuidor;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.ControleDocumentacaoEmpresa;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.StatusCadastro;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.StatusRelatorioCadastro;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.SuitabilityCotista;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.SuitabilityFundo;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.SuitabilityPerfilRiscoDistribuidor;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.SuitabilityPerfilRiscoEmpresa;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.TipoSolicitacaoCadastro;
import br.com.elnoza.web.custodia.service.business.cadastro.exception.CadastroCustodiaServiceException;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cnpj;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cpf;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Pessoa;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.PessoaFisica;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.TipoPessoa;
import br.com.elnoza.web.custodia.service.business.dadoscotista.bean.PerfilInvestidor;
import br.com.elnoza.web.custodia.service.business.empresa.EmpresaFactory;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.empresa.bean.PessoaJuridica;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cliente;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Distribuidor;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.data.dao.SpringJDBCBase;
import br.com.elnoza.web.custodia.service.data.dao.cadastro.ICadastroCustodiaDAO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;

/**
 * Implementacao do DAO.
 */

public class CadastroCustodiaDAOImpl extends SpringJDBCBase implements ICadastroCustodiaDAO {

    @Override
    public List<SuitabilityPerfilRiscoEmpresa> consultarSuitabilityPerfilRisco(String xmlProc, CalendarPeriodDataType dtPeriodo, String enquadrado) throws CadastroCustodiaServiceException {

        List<SuitabilityPerfilRiscoEmpresa> listSuitabilityPerfilRiscoEmpresa = new ArrayList<SuitabilityPerfilRiscoEmpresa>();
        SqlParameterSource entrada = new MapSqlParameterSource().addValue("dtInicial", dtPeriodo.getBeginDate())
                .addValue("dtFinal", dtPeriodo.getEndDate())
                .addValue("ParametrosAdicionais", xmlProc);

        logarTodosEnviosParametros(" consultarSuitabilityPerfilRisco(String xmlProc, CalendarPeriodDataType dtPeriodo, String enquadrado)", entrada,
                "webproprietaria.pSelCotistasPerfilFundo01");

        List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedureLegado("webproprietaria.pSelCotistasPerfilFundo01")
                .execute(entrada));

        SuitabilityPerfilRiscoEmpresa suitabilityPerfilRiscoEmpresa = new SuitabilityPerfilRiscoEmpresa();
        SuitabilityPerfilRiscoDistribuidor suitabilityPerfilRiscoDistribuidor = new SuitabilityPerfilRiscoDistribuidor();
        SuitabilityFundo suitabilityFundo = new SuitabilityFundo();
        SuitabilityCotista suitabilityCotista = new SuitabilityCotista();

        String cdEmpresa = "";
        String cdDistribuidor = "";
        String cdCotista = "";
        String cdFundo = "";

        // Building the tree relies on the procedure returning rows sorted by empresa,
        // distribuidor, fundo and cotista. Each code is compared only with the previous row's
        // code, so a group that comes back later in the result set opens a second node instead of
        // joining the first one.
        for (Map<String, Object> linha : linhas) {

            try {

                // A row is kept when its StatusEnquadramento equals the requested filter, when the
                // row's own status is "I", or when the filter itself is "I". Passing "I" therefore
                // keeps every row. A null status on a row that fails the first test throws, and
                // the outer catch wraps that as CadastroCustodiaServiceException.
                if (enquadrado.equals((String) linha.get("StatusEnquadramento"))
                        || linha.get("StatusEnquadramento").toString().equals("I") || enquadrado.equals("I")) {

                    // A new empresa resets the distribuidor, fundo and cotista keys. Because of
                    // this, the next three checks always open fresh children under the new
                    // company, even when a code happens to repeat across companies.
                    if (!cdEmpresa.equals(linha.get("CD_EMPRESA"))) {
                        cdEmpresa = (String) linha.get("CD_EMPRESA");
                        cdDistribuidor = "";
                        cdCotista = "";
                        suitabilityPerfilRiscoEmpresa = new SuitabilityPerfilRiscoEmpresa();

                        Empresa empresa = new Empresa();
                        empresa.setCodigoExterno(((String) linha.get("CD_EMPRESA")).trim());

                        // The company is resolved through the empresa service once per company
                        // group, not once per row. The object returned here replaces the one that
                        // only carried the code.
                        empresa = EmpresaFactory.getEmpresaService().obterEmpresa(empresa);

                        suitabilityPerfilRiscoEmpresa.setEmpresa(empresa);
                        suitabilityPerfilRiscoEmpresa.setListSuitabilityPerfilRiscoDistribuidor(new ArrayList<SuitabilityPerfilRiscoDistribuidor>());
                        listSuitabilityPerfilRiscoEmpresa.add(suitabilityPerfilRiscoEmpresa);

                        cdDistribuidor = "";
                        cdFundo = "";
                        cdCotista = "";
                    }

                    // The distribuidor key is reset when the company changes, so the same
                    // distributor under two companies produces two nodes.
                    if (!cdDistribuidor.equals(linha.get("CD_DISTRIBUIDOR"))) {
                        cdDistribuidor = (String) linha.get("CD_DISTRIBUIDOR");
                        cdCotista = "";
                        suitabilityPerfilRiscoDistribuidor = new SuitabilityPerfilRiscoDistribuidor();

                        Distribuidor distribuidor = new Distribuidor();
                        distribuidor.setCodigoExterno(((String) linha.get("CD_DISTRIBUIDOR")).trim());
                        distribuidor.setRazaoSocial(((String) linha.get("NM_DISTRIBUIDOR")).trim());

                        String indicadorPessoa = (String) linha.get("IC_FJ_PESSOA_DISTRIBUIDOR");

                        // Only "F" and "J" set a person type and document. Any other indicator
                        // leaves the distributor with neither. A null indicator throws here.
                        if (indicadorPessoa.equals("F")) {
                            distribuidor.setTipoPessoa(TipoPessoa.FISICA);
                            // CPF and CNPJ come back as numbers. toPlainString keeps them without
                            // exponent notation, for example 12345678901 rather than
                            // 1.2345678901E+10, before Cpf.valueOf parses them.
                            Cpf cpf = Cpf.valueOf(((BigDecimal) linha.get("NO_CPF_DISTRIBUIDOR")).toPlainString());
                            distribuidor.setCpfAgenteAutonomo(cpf);
                        } else if (indicadorPessoa.equals("J")) {
                            distribuidor.setTipoPessoa(TipoPessoa.JURIDICA);
                            Cnpj cnpj = Cnpj.valueOf(((BigDecimal) linha.get("NO_CGC_DISTRIBUIDOR")).toPlainString());
                            distribuidor.setCnpj(cnpj);
                        }

                        suitabilityPerfilRiscoDistribuidor.setDistribuidor(distribuidor);
                        suitabilityPerfilRiscoDistribuidor.setListSuitabilityFundo(new ArrayList<SuitabilityFundo>());

                        suitabilityPerfilRiscoEmpresa.getListSuitabilityPerfilRiscoDistribuidor().add(suitabilityPerfilRiscoDistribuidor);

                        cdFundo = "";
                        cdCotista = "";
                    }

                    // The fundo key is reset on a distributor change, so each distributor gets its
                    // own fund nodes.
                    if (!cdFundo.equals(linha.get("CD_FUNDO"))) {
                        cdFundo = (String) linha.get("CD_FUNDO");
                        suitabilityFundo = new SuitabilityFundo();
                        Fundo fundo = new Fundo();
                        fundo.setIdFundoExterno(cdFundo);
                        fundo.setRazaoSocial((String) linha.get("NM_FUNDO"));
                        fundo.setNomeFantasia((String) linha.get("NM_FUNDO_ABREVIADO"));

                        PerfilInvestidor perfilFundo = new PerfilInvestidor();
                        perfilFundo.setCodigo((String) linha.get("CD_PERFIL_INVEST_FUNDO"));
                        perfilFundo.setDescricao((String) linha.get("DS_PERFIL_INVEST_Fundo"));

                        suitabilityFundo.setPerfilInvestidor(perfilFundo);
                        // Every fund node carries the whole requested period, not dates taken from
                        // the row.
                        suitabilityFundo.setPeriodoInicial(dtPeriodo.getBeginDate());
                        suitabilityFundo.setPeriodoFinal(dtPeriodo.getEndDate());
                        suitabilityFundo.setFundo(fundo);
                        suitabilityFundo.setListSuitabilityCotista(new ArrayList<SuitabilityCotista>());
                        suitabilityPerfilRiscoDistribuidor.getListSuitabilityFundo().add(suitabilityFundo);

                        cdCotista = "";
                    }

                    // The cotista column is read in lower case here, "cd_cotista", unlike the
                    // other columns. The key must match the name the procedure returns.
                    if (!cdCotista.equals(linha.get("cd_cotista"))) {
                        cdCotista = (String) linha.get("cd_cotista");
                        suitabilityCotista = new SuitabilityCotista();
                        suitabilityCotista.setStatusCotista((String) linha.get("StatusEnquadramento"));

                        PerfilInvestidor perfilInvestidor = new PerfilInvestidor();
                        perfilInvestidor.setCodigo((String) linha.get("CD_PERFIL_INVEST_COTISTA"));
                        perfilInvestidor.setDescricao((String) linha.get("DS_PERFIL_INVEST_COTISTA"));
                        suitabilityCotista.setPerfilInvestidor(perfilInvestidor);

                        Cotista cotista = new Cotista();

                        Pessoa pessoa = null;

                        cotista.setIdCotistaExterno((String) linha.get("cd_cotista"));

                        Cliente cliente = new Cliente();
                        cliente.setIdClienteExterno((String) linha.get("CD_CLIENTE_COTISTA"));

                        String indicadorPessoaCotista = (String) linha.get("IC_FJ_PESSOA_COTISTA");

                        String nome = (String) linha.get("NM_COTISTA");

                        // If the indicator is neither "F" nor "J", pessoa stays null and the
                        // cotista has no person attached. Unlike the documentation query, a null
                        // CPF or CNPJ column throws here.
                        if ("F".equals(indicadorPessoaCotista)) {
                            PessoaFisica pessoaFisica = new PessoaFisica();
                            pessoa = pessoaFisica;
                            pessoa.setTipoPessoa(TipoPessoa.FISICA);
                            pessoaFisica.setNome(nome);
                            Cpf cpf = Cpf.valueOf(((BigDecimal) linha.get("NO_CPF_COTISTA")).toPlainString());
                            pessoaFisica.setCpf(cpf);
                        } else if ("J".equals(indicadorPessoaCotista)) {

                            PessoaJuridica pessoaJuridica = new PessoaJuridica();
                            pessoa = pessoaJuridica;
                            pessoa.setTipoPessoa(TipoPessoa.JURIDICA);
                            pessoaJuridica.setRazaoSocial(nome);
                            Cnpj cnpj = Cnpj.valueOf(((BigDecimal) linha.get("NO_CGC_COTISTA")).toPlainString());
                            pessoaJuridica.setCnpj(cnpj);
                        }

                        cotista.setPessoa(pessoa);
                        suitabilityCotista.setCotista(cotista);

                        suitabilityFundo.getListSuitabilityCotista().add(suitabilityCotista);
                    }
                }
            } catch (CadastroCustodiaServiceException e) {
                // Both branches wrap the cause in a new CadastroCustodiaServiceException, so
                // callers see a single exception type for any failure in a row.
                throw new CadastroCustodiaServiceException(e);
            } catch (Exception e) {
                throw new CadastroCustodiaServiceException(e);
            }

        }

        return listSuitabilityPerfilRiscoEmpresa;

    }

    /**
     * This builds a three-level tree: empresa, then distribuidor, then cotista, each with its
     * documentation status. The rows must arrive grouped in that order, for the same reason as in
     * the suitability query.
     */
    @Override
    public List<ControleDocumentacaoEmpresa> consultarDocumentacaoCotista(String xmlProc, String posicao) throws CadastroCustodiaServiceException {

        List<ControleDocumentacaoEmpresa> listControleDocumentacaoEmpresa = new ArrayList<ControleDocumentacaoEmpresa>();

        try {

            SqlParameterSource entrada = new MapSqlParameterSource().addValue("flagPosicao", posicao)
                    .addValue("ParametrosAdicionais", xmlProc);

            logarTodosEnviosParametros(" consultarDocumentacaoCotista(String xmlProc,String posicao)", entrada, "webproprietaria.pSelCotistasEmpresa01 ");

            List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedureLegado("webproprietaria.pSelCotistasEmpresa01 ")
                    .execute(entrada));

            ControleDocumentacaoEmpresa cadastroEmpresa = new ControleDocumentacaoEmpresa();
            ControleDocumentacaoDistribuidor cadastroDistribuidor = new ControleDocumentacaoDistribuidor();
            ControleDocumentacaoCotista relatorioCadastroCotista = new ControleDocumentacaoCotista();

            String cdEmpresa = "";
            String cdDistribuidor = "";
            String cdCotista = "";

            for (Map<String, Object> linha : resultado) {

                if (!cdEmpresa.equals(linha.get("CD_EMPRESA"))) {
                    // The stored key is trimmed, while the comparison above uses the raw column
                    // value.
                    cdEmpresa = ((String) linha.get("CD_EMPRESA")).trim();
                    cdDistribuidor = "";
                    cdCotista = "";
                    cadastroEmpresa = new ControleDocumentacaoEmpresa();

                    Empresa empresa = new Empresa();
                    empresa.setCodigoExterno(((String) linha.get("CD_EMPRESA")).trim());

                    cadastroEmpresa.setEmpresa(empresa);
                    cadastroEmpresa.setListDocumentacaoDistribuidor(new ArrayList<ControleDocumentacaoDistribuidor>());

                    listControleDocumentacaoEmpresa.add(cadastroEmpresa);
                }

                if (!cdDistribuidor.equals(linha.get("CD_DISTRIBUIDOR"))) {
                    cdDistribuidor = ((String) linha.get("CD_DISTRIBUIDOR")).trim();
                    cdCotista = "";
                    cadastroDistribuidor = new ControleDocumentacaoDistribuidor();

                    Distribuidor distribuidor = new Distribuidor();
                    distribuidor.setCodigoExterno(((String) linha.get("CD_DISTRIBUIDOR")).trim());
                    distribuidor.setRazaoSocial(((String) linha.get("NM_DISTRIBUIDOR")).trim());

                    String indicadorPessoa = (String) linha.get("IC_FJ_PESSOA_DISTRIBUIDOR");

                    // Only "F" and "J" are mapped. Any other value leaves the distributor type and
                    // document unset.
                    if (indicadorPessoa.equals("F")) {
                        distribuidor.setTipoPessoa(TipoPessoa.FISICA);
                        Cpf cpf = Cpf.valueOf(((BigDecimal) linha.get("NO_CPF_DISTRIBUIDOR")).toPlainString());
                        distribuidor.setCpfAgenteAutonomo(cpf);
                    } else if (indicadorPessoa.equals("J")) {
                        distribuidor.setTipoPessoa(TipoPessoa.JURIDICA);
                        Cnpj cnpj = Cnpj.valueOf(((BigDecimal) linha.get("NO_CGC_DISTRIBUIDOR")).toPlainString());
                        distribuidor.setCnpj(cnpj);
                    }

                    cadastroDistribuidor.setDistribuidor(distribuidor);
                    cadastroDistribuidor.setListDocumentacaoCotista(new ArrayList<ControleDocumentacaoCotista>());

                    cadastroEmpresa.getListDocumentacaoDistribuidor().add(cadastroDistribuidor);

                }

                if (!cdCotista.equals(linha.get("CD_COTISTA"))) {
                    cdCotista = ((String) linha.get("CD_COTISTA")).trim();
                    relatorioCadastroCotista = new ControleDocumentacaoCotista();

                    Cotista cotista = new Cotista();

                    Pessoa pessoa = null;

                    cotista.setIdCotistaExterno(((String) linha.get("CD_COTISTA")).trim());

                    Cliente cliente = new Cliente();
                    cliente.setIdClienteExterno(((String) linha.get("CD_CLIENTE_COTISTA")).trim());

                    String indicadorPessoaCotista = (String) linha.get("IC_FJ_PESSOA_COTISTA");
                    String nome = (String) linha.get("NM_COTISTA");

                    if ("F".equals(indicadorPessoaCotista)) {
                        PessoaFisica pessoaFisica = new PessoaFisica();
                        pessoaFisica.setTipoPessoa(TipoPessoa.FISICA);
                        pessoaFisica.setNome(nome);
                        Cpf cpf = null;
                        // A missing CPF becomes an empty Cpf instead of failing, so cotistas
                        // without a document still appear in the report.
                        if (linha.get("NO_CPF_COTISTA") != null) {
                            cpf = Cpf.valueOf(((BigDecimal) linha.get("NO_CPF_COTISTA")).toPlainString());
                        } else {
                            cpf = new Cpf();
                        }
                        pessoaFisica.setCpf(cpf);
                        pessoa = pessoaFisica;
                    } else if ("J".equals(indicadorPessoaCotista)) {
                        PessoaJuridica pessoaJuridica = new PessoaJuridica();
                        pessoaJuridica.setTipoPessoa(TipoPessoa.JURIDICA);
                        pessoaJuridica.setRazaoSocial(nome);
                        Cnpj cnpj = null;
                        // A missing CNPJ becomes an empty Cnpj, in the same way as the CPF above.
                        if (linha.get("NO_CGC_COTISTA") != null) {
                            cnpj = Cnpj.valueOf(((BigDecimal) linha.get("NO_CGC_COTISTA")).toPlainString());
                        } else {
                            cnpj = new Cnpj();
                        }
                        pessoaJuridica.setCnpj(cnpj);
                        pessoa = pessoaJuridica;
                    }
                    cotista.setPessoa(pessoa);
                    /** BEGIN:: STATUS RELATORIO **/
                    StatusRelatorioCadastro statusRelatorioCadastro = new StatusRelatorioCadastro();
                    statusRelatorioCadastro.setDataStatus((Date) linha.get("DT_ULT_RENOVACAO"));

                    // Obtem status de aprovado/vencido
                    String statusCotista = (String) linha.get("IC_SN_VENCIDO_COTISTA");
                    // The status defaults to APROVADO and becomes VENCIDO only when the flag is
                    // "S" or "s". A null or any other value counts as approved.
                    statusRelatorioCadastro.setStatusCadastro(StatusCadastro.APROVADO);
                    if ("S".equalsIgnoreCase(statusCotista)) {
                        statusRelatorioCadastro.setStatusCadastro(StatusCadastro.VENCIDO);
                    }

                    statusRelatorioCadastro.setTipoCotistaLegado((String) linha.get("DS_TIPO_COTISTA"));
                    // String.valueOf turns a missing value into "null", which falls through to the
                    // person-based rule. Only the exact text "10" maps to CLUBE_INVESTIMENTO.
                    String tipoCotista = String.valueOf(linha.get("ID_TIPO_COTISTA"));
                    if ("10".compareTo(tipoCotista) == 0) {
                        statusRelatorioCadastro.setTipoSolicitacaoCadastro(TipoSolicitacaoCadastro.CLUBE_INVESTIMENTO);
                    } else {
                        // Obter tipo de solicitacao
                        statusRelatorioCadastro.setTipoSolicitacaoCadastro(getTipoSolicitacaoCadastro((String) linha.get("IC_FJ_PESSOA"),
                                (String) linha.get("FLAG_CO_TITULAR"), (String) linha.get("IC_SN_BRASILEIRO")));
                    }

                    String posicaoCotista = (String) linha.get("IC_SN_POSICAO_COTISTA");
                    // Only "S", in either case, marks a current position. Null or any other value
                    // gives FALSE.
                    if ("S".equalsIgnoreCase(posicaoCotista)) {
                        statusRelatorioCadastro.setPosicaoAtual(Boolean.TRUE);
                    } else {
                        statusRelatorioCadastro.setPosicaoAtual(Boolean.FALSE);
                    }

                    /** END:: STATUS RELATORIO **/

                    relatorioCadastroCotista.setCotista(cotista);
                    // Unlike the suitability query, the Cliente built from CD_CLIENTE_COTISTA is
                    // attached to the report row here.
                    relatorioCadastroCotista.setCliente(cliente);
                    relatorioCadastroCotista.setStatusRelatorioCadastro(statusRelatorioCadastro);
                    cadastroDistribuidor.getListDocumentacaoCotista().add(relatorioCadastroCotista);
                }
            }

            // An empty result set returns an empty list, not null.
            return listControleDocumentacaoEmpresa;

        } catch (CadastroCustodiaServiceException e) {
            // Every failure, including cast and null errors on a row, reaches the caller as
            // CadastroCustodiaServiceException.
            throw new CadastroCustodiaServiceException(e);
        } catch (Exception e) {
            throw new CadastroCustodiaServiceException(e);
        }

    }

    /**
     * This maps person type, co-holder flag and nationality flag to a request type. It returns
     * null when the person type or the nationality flag is null or empty, or when no branch
     * matches.
     */
    public static TipoSolicitacaoCadastro getTipoSolicitacaoCadastro(String pTipoPessoa, String pCotitular, String pBrasileiro) {
        TipoSolicitacaoCadastro tipoSolicitacaoCadastro = null;

        // The comparisons ignore case, so "f" and "F" give the same result.
        if (pTipoPessoa != null && "".compareToIgnoreCase(pTipoPessoa) != 0 && pTipoPessoa != null && "".compareToIgnoreCase(pTipoPessoa) != 0
                && pBrasileiro != null && "".compareToIgnoreCase(pBrasileiro) != 0) {
            // Branch order decides overlapping cases. A person "F" with co-holder "N" is PF even
            // when the nationality flag is "N". PF_INR is reached only when the co-holder flag is
            // not "N". For example, ("F", "X", "N") gives PF_INR, while ("F", "N", "N") gives PF.
            if ("F".compareToIgnoreCase(pTipoPessoa) == 0 && "N".compareToIgnoreCase(pCotitular) == 0) {
                tipoSolicitacaoCadastro = TipoSolicitacaoCadastro.PF;
            } else if ("F".compareToIgnoreCase(pTipoPessoa) == 0 && "N".compareToIgnoreCase(pBrasileiro) == 0) {
                tipoSolicitacaoCadastro = TipoSolicitacaoCadastro.PF_INR;
            } else if ("F".compareToIgnoreCase(pTipoPessoa) == 0 && "S".compareToIgnoreCase(pCotitular) == 0) {
                tipoSolicitacaoCadastro = TipoSolicitacaoCadastro.PF_COINVESTIDOR;
            } else if ("J".compareToIgnoreCase(pTipoPessoa) == 0 && "S".compareToIgnoreCase(pBrasileiro) == 0) {
                tipoSolicitacaoCadastro = TipoSolicitacaoCadastro.PJ;
            } else if ("J".compareToIgnoreCase(pTipoPessoa) == 0 && "N".compareToIgnoreCase(pBrasileiro) == 0) {
                tipoSolicitacaoCadastro = TipoSolicitacaoCadastro.PJ_INR;
            }

        }
        // The result can be null. The caller stores it as given.
        return tipoSolicitacaoCadastro;

    }
}
