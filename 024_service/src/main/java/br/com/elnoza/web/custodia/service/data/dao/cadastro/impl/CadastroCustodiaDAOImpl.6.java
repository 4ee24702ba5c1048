package br.com.elnoza.web.custodia.service.data.dao.cadastro.impl;
import br.com.elnoza.web.aq.view.components.app.ib.UICalendarPeriod.CalendarPeriodDataType;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.RelatorioCadastroCotista;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.RelatorioCadastroDistribuidor;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.RelatorioCadastroEmpresa;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.StatusCadastro;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.StatusRelatorioCadastro;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.TipoSolicitacaoCadastro;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.Xml;
import br.com.elnoza.web.custodia.service.business.cadastro.exception.CadastroCustodiaServiceException;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cnpj;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cpf;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Pessoa;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.PessoaFisica;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.TipoPessoa;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.empresa.bean.PessoaJuridica;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cliente;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Distribuidor;
import br.com.elnoza.web.custodia.service.data.dao.SpringJDBCBase;
import br.com.elnoza.web.custodia.service.data.dao.cadastro.ICadastroCustodiaDAO;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;

public class CadastroCustodiaDAOImpl extends SpringJDBCBase implements ICadastroCustodiaDAO {

    /** Tipo format date. */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /** Consulta o status dos cadastros no periodo, agrupado por empresa e distribuidor.
     *
     * @param xmlProc the xml proc
     * @param dtPeriodo the dt periodo
     * @param listEmpresa the list empresa
     * @param listDistribuidor the list distribuidor
     * @return the list< relatorio cadastro empresa>
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    @Override
    public List<RelatorioCadastroEmpresa> consultarStatusCadastro(final String xmlProc,
            final CalendarPeriodDataType dtPeriodo, final List<Empresa> listEmpresa,
            final List<Distribuidor> listDistribuidor) throws CadastroCustodiaServiceException {
        final List<RelatorioCadastroEmpresa> listRelatorioStatusCadastro = new ArrayList<RelatorioCadastroEmpresa>();
        try {
            SqlParameterSource entrada =
                    new MapSqlParameterSource().addValue("dataInicial", dtPeriodo.getBeginDate())
                            .addValue("dataFinal", dtPeriodo.getEndDate()).addValue(
                                    "ParametrosAdicionais", xmlProc);

            final String descricao = " consultarStatusCadastro(String xmlProc," //$NON-NLS-1$
                    + " CalendarPeriodDataType dtPeriodo," //$NON-NLS-1$
                    + " List<Empresa> listEmpresa, List<Distribuidor> listDistribuidor)"; //$NON-NLS-1$

            this.logarTodosEnviosParametros(descricao, entrada,
                    "cadastro.pselSolicitacoesPeriodo01");

            final List<Map<String, Object>> resultado =
                    super.obterResultado(super.criarChamadaProcedureNegocio(
                            "cadastro.pselSolicitacoesPeriodo01").execute(entrada));

            // dados do cotista
            RelatorioCadastroCotista controleDocCotista = null;
            StatusRelatorioCadastro statusRelatorioCadastro = null;
            RelatorioCadastroDistribuidor distribuidor = null;
            List<RelatorioCadastroCotista> listStatusCadastroCotista =
                    null;
            List<RelatorioCadastroDistribuidor> listStatusCadastroDistribuidor =
                    null;

            PessoaJuridica pessoaJuridica = null;
            PessoaFisica pessoaFisica = null;
            Cotista pCotista = null;
            RelatorioCadastroEmpresa empresa = null;

            // cruza cada empresa e distribuidor com as linhas retornadas pela procedure

            for (Empresa emp : listEmpresa) {
                // dados da empresa
                empresa = new RelatorioCadastroEmpresa();
                empresa.setEmpresa(emp);
                listStatusCadastroDistribuidor = new ArrayList<RelatorioCadastroDistribuidor>();

                for (Distribuidor distri : listDistribuidor) {
                    // dados do distribuidor
                    distribuidor = new RelatorioCadastroDistribuidor();

                    listStatusCadastroCotista = new ArrayList<RelatorioCadastroCotista>();
                    distribuidor.setDistribuidor(distri);

                    // Every row is scanned again for each company and distributor pair, so the
                    // cost grows with companies times distributors times rows, and one row can
                    // only land under the pair it matches.
                    for (Map<String, Object> linha : resultado) {

                        controleDocCotista = new RelatorioCadastroCotista();
                        statusRelatorioCadastro = new StatusRelatorioCadastro();
                        // pessoa juridica
                        pessoaJuridica = new PessoaJuridica();
                        // pessoa fisica
                        pessoaFisica = new PessoaFisica();

                        pCotista = new Cotista();

                        // The row's company code arrives as an object and is compared through its
                        // string form as an Integer; a null or non-numeric cEmprWebCtdia aborts
                        // the whole report with a CadastroCustodiaServiceException.
                        if (emp.getCodigo().equals(
                                Integer.valueOf(linha.get("cEmprWebCtdia").toString()))) {

                            String xml = (String) linha.get("wDadosCadCtsta");
                            // This is a reference comparison against the literal, so a row is
                            // skipped only when parseTagXml returns that same interned empty
                            // string; an equal but separately built empty string passes the check.
                            if (Xml.parseTagXml(xml, "DadosDistribuidor") != "") {

                                String[] distribuidorFundo =
                                        Xml.parseTagXml(xml, "distribuidorFundoRecebAplic").split(
                                                ";");
                                // The first ';'-separated field of distribuidorFundoRecebAplic is
                                // the distributor's external code, e.g. "123;ABC" matches a
                                // distributor whose codigoExterno is "123". split never returns
                                // null, so only the equality decides.
                                if (distribuidorFundo != null
                                        && distribuidorFundo[0].equals(distri.getCodigoExterno())) {

                                    /** Atributo: data status. */
                                    if (linha.get("hUltManutSoltcCad") != null) {
                                        // The timestamp is read as text and only its leading
                                        // yyyy-MM-dd part is parsed, so any time of day is
                                        // dropped. SimpleDateFormat is not thread-safe, and this
                                        // field is shared by every call on the same instance.
                                        statusRelatorioCadastro.setDataStatus(dateFormat
                                                .parse(String.valueOf(linha.get(
                                                        "hUltManutSoltcCad")).trim()));
                                    }
                                    /** Atributo: motivo. */
                                    if (linha.get("motivoUltimaRejeicao") != null) {
                                        statusRelatorioCadastro.setMotivo(linha.get(
                                                "motivoUltimaRejeicao").toString());
                                    }
                                    /** Atributo: posicao atual. */
                                    statusRelatorioCadastro.setPosicaoAtual(true);
                                    /** Atributo: quantidade rejeicoes. */
                                    if (linha.get("QtdRejeicoes") != null) {
                                        // QtdRejeicoes must come back as a Short; any other
                                        // numeric type fails the cast and aborts the report.
                                        statusRelatorioCadastro.setQuantidadeRejeicoes(Integer
                                                .valueOf((Short.toString(((Short) linha
                                                        .get("QtdRejeicoes")).shortValue())).toString()));
                                    }
                                    /** Atributo: tipo solicitacao cadastro. */
                                    statusRelatorioCadastro
                                            .setTipoSolicitacaoCadastro(TipoSolicitacaoCadastro
                                                    .getTipoSolicitacaoCadastro(((Short) linha
                                                            .get("nTpoSoltcCadCtsta")).shortValue()));

                                    /** Atributo: status cadastro. */
                                    statusRelatorioCadastro.setStatusCadastro(StatusCadastro
                                            .getStatusCadastro(Integer.valueOf(((BigDecimal) linha
                                                    .get("cIndcdSoltcCad")).toString())));

                                    String xmlInvest = Xml.parseTagXml(xml, "DadosInvestidor");
                                    /** Verifica o Tipo do Investidor (Pessoa Fisica ou Juridica) */
                                    if (statusRelatorioCadastro.getTipoSolicitacaoCadastro()
                                            .getCodigo().equals(
                                                    TipoSolicitacaoCadastro.PF.getCodigo())
                                            || statusRelatorioCadastro.getTipoSolicitacaoCadastro()
                                                    .getCodigo().equals(
                                                            TipoSolicitacaoCadastro.PF_COINVESTIDOR
                                                            .getCodigo())
                                            || statusRelatorioCadastro.getTipoSolicitacaoCadastro()
                                                    .getCodigo()
                                                    .equals(
                                                            TipoSolicitacaoCadastro.PF_INR
                                                            .getCodigo())) {
                                        /** Popula a Classe Pessoa Fisica */
                                        pessoaFisica.setNome(Xml.parseTagXml(xmlInvest, "nome"));

                                        /** Atributo: cpf. */
                                        pessoaFisica.setCpf(Cpf.valueOf(Xml.parseTagXml(xmlInvest,
                                                "cpfMf")));

                                        /** Atributo: tipo pessoa. */
                                        pessoaFisica.setTipoPessoa(TipoPessoa.FISICA);
                                        pCotista.setPessoa(pessoaFisica);
                                    } else {
                                        /** Atributo: razao social. */
                                        pessoaJuridica.setRazaoSocial(Xml.parseTagXml(xmlInvest,
                                                "razaoSocial"));
                                        /** Atributo: cnpj. */
                                        pessoaJuridica.setCnpj(Cnpj.valueOf(Xml.parseTagXml(
                                                xmlInvest, "cnpjMf")));
                                        /** Atributo: tipo pessoa. */
                                        pessoaJuridica.setTipoPessoa(TipoPessoa.JURIDICA);

                                        pCotista.setPessoa(pessoaJuridica);
                                    }
                                    /**
                                     * Popula o cotista
                                     */
                                    // Atributo: Pessoa
                                    controleDocCotista.setCotista(pCotista);
                                    // Atributo: statusCadastro
                                    controleDocCotista
                                            .setStatusRelatorioCadastro(statusRelatorioCadastro);
                                    // The same list instance was already set on the distributor,
                                    // so setting it again after each add changes nothing more than
                                    // the first time.
                                    listStatusCadastroCotista.add(controleDocCotista);
                                    distribuidor
                                            .setListStatusCadastroCotista(listStatusCadastroCotista);

                                }
                            }
                        }
                    }

                    // The cotista list is attached only when at least one row matched, so a
                    // distributor with no matching rows stays null here and is left out of the
                    // company's list. The company itself is always added, even with an empty
                    // distributor list.
                    if (distribuidor.getListStatusCadastroCotista() != null) {
                        listStatusCadastroDistribuidor.add(distribuidor);
                    }

                }
                empresa.setListStatusCadastroDistribuidor(listStatusCadastroDistribuidor);

                // popula a lista de relatorios por empresa
                listRelatorioStatusCadastro.add(empresa);
            }
            return listRelatorioStatusCadastro;
        } catch (CadastroCustodiaServiceException e) {
            // Both branches wrap the cause in a new CadastroCustodiaServiceException, so callers
            // always see this type, with the cause chained inside it.
            throw new CadastroCustodiaServiceException(e);
        } catch (Exception e) {
            throw new CadastroCustodiaServiceException(e);
        }
    }

    /** Consulta os cotistas vencidos ou a vencer no periodo.
     *
     * @param xmlProc the xml proc
     * @param dtPeriodo the dt periodo
     * @param posicao the posicao
     * @return the list< relatorio cadastro empresa>
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    @Override
    public List<RelatorioCadastroEmpresa> consultarCotistasVencidos(String xmlProc, CalendarPeriodDataType dtPeriodo,
            String posicao) throws CadastroCustodiaServiceException {

        /**
         * Entidade que possui divisao / hierarquia de dados do relatorio
         * de vencimento de cotistas: Empresas -> Distribuidores -> Cotistas e Cliente.
         */
        List<RelatorioCadastroEmpresa> listCadastroEmpresas = new ArrayList<RelatorioCadastroEmpresa>();

        try {
            SqlParameterSource entrada = new MapSqlParameterSource()
                    .addValue("dtInicial", dtPeriodo.getBeginDate()).addValue("dtFinal",
                            dtPeriodo.getEndDate()).addValue("flagPosicao", posicao).addValue(
                            "ParametrosAdicionais", xmlProc);

            final String descricao =
                    " consultarCotistasVencidos(String xmlProc, CalendarPeriodDataType dtPeriodo,"
                            + " String posicao) ";

            this.logarTodosEnviosParametros(descricao, entrada, "webproprietaria.pSelCotistasVencidosVencer01 ");

            final List<Map<String, Object>> linhas =
                    super.obterResultado(super.criarChamadaProcedureLegado("webproprietaria.pSelCotistasVencidosVencer01 ")
                            .execute(entrada));
            RelatorioCadastroEmpresa cadastroEmpresa = new RelatorioCadastroEmpresa();
            RelatorioCadastroDistribuidor cadastroDistribuidor = new RelatorioCadastroDistribuidor();
            RelatorioCadastroCotista relatorioCadastroCotista = new RelatorioCadastroCotista();

            String cdEmpresa = "";
            String cdDistribuidor = "";
            String cdCotista = "";

            // The grouping relies on the procedure returning rows ordered by company, then
            // distributor, then cotista; rows out of that order produce repeated company and
            // distributor entries instead of being merged.
            for (final Map<String, Object> linha : linhas) {
                /**
                 * Primeiro, todos os dados de uma mesma empresa sao consolidados
                 * caso o codigo seja diferente da ultima empresa processada,
                 * um novo objeto relatorio cadastro empresa eh instanciado
                 * End consolidando - o mesmo acontece para o Distribuidor
                 */
                if (!cdEmpresa.equals(linha.get("CD_EMPRESA"))

                        || !cdDistribuidor.equals(linha.get("CD_DISTRIBUIDOR"))) {
                    cdEmpresa = (String) linha.get("CD_EMPRESA");
                    cadastroEmpresa = new RelatorioCadastroEmpresa();
                    /**
                     * Empresa
                     */
                    Empresa empresa = new Empresa();
                    /**
                     * Cod. Externo
                     */
                    empresa.setCodigoExterno(((String) linha.get("CD_EMPRESA")).trim());
                    cadastroEmpresa.setEmpresa(empresa);
                    cadastroEmpresa.setListStatusCadastroDistribuidor(new ArrayList<RelatorioCadastroDistribuidor>());
                    listCadastroEmpresas.add(cadastroEmpresa);

                    /**
                     * codigo cotista vazio para aceitar o proximo
                     */
                    cdDistribuidor = (String) linha.get("CD_DISTRIBUIDOR");
                    // Resetting the last cotista code lets the first cotista of the new
                    // distributor be added, even when it has the same code as the last cotista of
                    // the previous distributor.
                    cdCotista = "";
                    cadastroDistribuidor = new RelatorioCadastroDistribuidor();
                    /**
                     * Distribuidor
                     */
                    Distribuidor distribuidor = new Distribuidor();
                    /**
                     * Cod. externo distribuidor
                     */
                    distribuidor.setCodigoExterno(((String) linha.get("CD_DISTRIBUIDOR")).trim());
                    /**
                     * Razao social distribuidor
                     */
                    distribuidor.setRazaoSocial(((String) linha.get("NM_DISTRIBUIDOR")).trim());
                    /**
                     * Tipo pessoa distribuidor
                     */
                    String indicadorPessoa = (String) linha.get("IC_FJ_PESSOA_DISTRIBUIDOR");
                    // indicadorPessoa is dereferenced directly, so a null
                    // IC_FJ_PESSOA_DISTRIBUIDOR aborts the call. A value other than F or J leaves
                    // the type and document unset without failing.
                    if (indicadorPessoa.equals("F")) {
                        distribuidor.setTipoPessoa(TipoPessoa.FISICA);
                        // The document column must be a BigDecimal; toPlainString avoids exponent
                        // notation, so for example 1.2E+10 becomes "12000000000" before
                        // Cpf.valueOf.
                        Cpf cpf = Cpf
                                .valueOf(((BigDecimal) linha.get("NO_CPF_DISTRIBUIDOR")).toPlainString());
                        /**
                         * Cpf caso o distribuidor seja uma pessoa fisica.
                         */
                        distribuidor.setCpfAgenteAutonomo(cpf);
                    } else if (indicadorPessoa.equals("J")) {
                        distribuidor.setTipoPessoa(TipoPessoa.JURIDICA);
                        Cnpj cnpj = Cnpj
                                .valueOf(((BigDecimal) linha.get("NO_CGC_DISTRIBUIDOR")).toPlainString());
                        /**
                         * Cnpj caso o distribuidor seja uma pessoa juridica.
                         */
                        distribuidor.setCnpj(cnpj);
                    }
                    cadastroDistribuidor.setDistribuidor(distribuidor);
                    cadastroDistribuidor.setListStatusCadastroCotista(new ArrayList<RelatorioCadastroCotista>());
                    cadastroEmpresa.getListStatusCadastroDistribuidor().add(cadastroDistribuidor);
                }

                /**
                 * A partir deste ponto, somente os cotistas sao consolidados uns em relacao aos
                 * outros, e tambem os clientes.
                 */
                if (!cdCotista.equals(linha.get("CD_COTISTA"))) {

                    cdCotista = (String) linha.get("CD_COTISTA");
                    relatorioCadastroCotista = new RelatorioCadastroCotista();
                    /**
                     * Cotista
                     */
                    Cotista cotista = new Cotista();
                    /**
                     * Pessoa
                     */
                    Pessoa pessoa = null;
                    /**
                     * Cod. externo cotista
                     */
                    cotista.setIdCotistaExterno((String) linha.get("CD_COTISTA"));
                    Cliente cliente = new Cliente();
                    /**
                     * Cliente
                     */
                    cliente.setIdClienteExterno((String) linha.get("CD_CLIENTE_COTISTA"));
                    /**
                     * Tipo de pessoa (Fisica ou Juridica)
                     */
                    String indicadorPessoaCotista = (String) linha.get("IC_FJ_PESSOA_COTISTA");
                    String nome = (String) linha.get("NM_COTISTA");
                    // The literal is on the left so a null indicator is simply not matched. In
                    // that case pessoa stays null and the cotista is stored without a person.
                    if ("F".equals(indicadorPessoaCotista)) {
                        pessoa = new PessoaFisica();
                        pessoa.setTipoPessoa(TipoPessoa.FISICA);
                        ((PessoaFisica) pessoa).setNome(nome);
                        Cpf cpf = Cpf
                                .valueOf(((BigDecimal) linha.get("NO_CPF_COTISTA")).toPlainString());
                        ((PessoaFisica) pessoa).setCpf(cpf);
                    } else if ("J".equals(indicadorPessoaCotista)) {
                        pessoa = new PessoaJuridica();
                        pessoa.setTipoPessoa(TipoPessoa.JURIDICA);
                        ((PessoaJuridica) pessoa).setRazaoSocial(nome);
                        Cnpj cnpj = Cnpj.valueOf(((BigDecimal) linha.get("NO_CGC_COTISTA"))
                                .toPlainString());
                        ((PessoaJuridica) pessoa).setCnpj(cnpj);
                    }
                    cotista.setPessoa(pessoa);
                    /**
                     * Status
                     */
                    StatusRelatorioCadastro statusRelatorioCadastro =
                            new StatusRelatorioCadastro();
                    // DT_ULT_RENOVACAO must already come back as a Date; it is stored as returned,
                    // with no text parsing.
                    statusRelatorioCadastro.setDataStatus((Date) linha.get("DT_ULT_RENOVACAO"));
                    /**
                     * Se o cotista esta vencido ou nao.
                     */
                    String statusCotista = (String) linha.get("IC_SN_VENCIDO_COTISTA");
                    /**
                     * Por padrao, entende os status como diferentes de vencido
                     */
                    statusRelatorioCadastro.setStatusCadastro(StatusCadastro.APROVADO);
                    if ("S".equalsIgnoreCase(statusCotista)) {
                        statusRelatorioCadastro.setStatusCadastro(StatusCadastro.VENCIDO);
                    }
                    /**
                     * Se o cotista esta em posicao ou nao.
                     */
                    String posicaoCotista = (String) linha.get("IC_SN_POSICAO_COTISTA");
                    // Likewise, posicaoAtual is true only for S in either case; a null or any
                    // other value leaves it false.
                    statusRelatorioCadastro.setPosicaoAtual(Boolean.FALSE);
                    if ("S".equalsIgnoreCase(posicaoCotista)) {
                        statusRelatorioCadastro.setPosicaoAtual(Boolean.TRUE);
                    }
                    /**
                     * Adiciono os novos valores na consolidacao.
                     */
                    relatorioCadastroCotista.setCotista(cotista);
                    relatorioCadastroCotista.setCliente(cliente);
                    relatorioCadastroCotista.setStatusRelatorioCadastro(statusRelatorioCadastro);
                    // The cotista goes into the distributor most recently opened above, which is
                    // why the rows must arrive grouped.
                    cadastroDistribuidor.getListStatusCadastroCotista().add(relatorioCadastroCotista);
                }
            }
            return listCadastroEmpresas;
        } catch (CadastroCustodiaServiceException e) {
            throw new CadastroCustodiaServiceException(e);
        } catch (Exception e) {
            throw new CadastroCustodiaServiceException(e);
        }
    }

}
