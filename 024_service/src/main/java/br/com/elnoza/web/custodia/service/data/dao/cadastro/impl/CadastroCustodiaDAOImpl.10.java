package br.com.elnoza.web.custodia.service.data.dao.cadastro.impl;
import br.com.elnoza.web.aq.view.components.app.ib.UICalendarPeriod.CalendarPeriodDataType;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.PublicoAlvo;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.PublicoAlvoFundo;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.PublicoAlvoGrupo;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.StatusCadastro;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.TipoOperacaoCadastro;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.TipoSolicitacaoCadastro;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.Xml;
import br.com.elnoza.web.custodia.service.business.cadastro.exception.CadastroCustodiaServiceException;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cnpj;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cpf;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.SegmentoCotista;
import br.com.elnoza.web.custodia.service.data.dao.SpringJDBCBase;
import br.com.elnoza.web.custodia.service.data.dao.cadastro.ICadastroCustodiaDAO;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;

/**
 * Data-access methods for the registration (cadastro) of custody clients,
 * covering public targets, fund parameters, investor segments, holders and
 * registration XML records.
 */
public class CadastroCustodiaDAOImpl extends SpringJDBCBase implements ICadastroCustodiaDAO {

    /**
     * Obter lista publico alvo.
     * 
     * @return List<PublicoAlvo>
     * @throws CadastroCustodiaServiceException the cadastro custodia service exception
     */
    @Override
    public List<PublicoAlvo> obterListaPublicoAlvo() throws CadastroCustodiaServiceException {

        // An empty result set returns an empty list, never null.
        List<PublicoAlvo> retorno = new ArrayList<PublicoAlvo>();

        try {

            List<Map<String, Object>> resultado = super.obterResultado(super
                    .criarChamadaProcedureLegado("webproprietaria.pSelCOT_PUBLICO_ALVO01").execute());

            PublicoAlvo publicoAlvo = null;
            for (Iterator<Map<String, Object>> rows = resultado.iterator(); rows.hasNext();) {
                Map<String, Object> linha = rows.next();

                publicoAlvo = new PublicoAlvo();
                // String.valueOf turns a null column into the text "null" rather than null, so
                // blank database values never reach the bean as null.
                publicoAlvo.setCodigo(String.valueOf(linha.get("CD_PUBLICO_ALVO")).trim());
                publicoAlvo.setDescricao(String.valueOf(linha.get("DS_PUBLICO_ALVO")).trim());

                retorno.add(publicoAlvo);
            }

            return retorno;

        }

        catch (CadastroCustodiaServiceException e) {

            // Every failure, including one already of the service type, is wrapped once more, so
            // callers always see CadastroCustodiaServiceException.
            throw new CadastroCustodiaServiceException(e);

        } catch (Exception e) {

            throw new CadastroCustodiaServiceException(e);

        }

    }

    /**
     * Obter validar fundo.
     * 
     * @param fundo
     *            the fundo
     * @return List<PublicoAlvoFundo>
     * @throws CadastroCustodiaServiceException
     *             the cadastro custodia service exception
     */
    @Override
    public List<PublicoAlvoFundo> obterValidarFundo(Fundo fundo) throws CadastroCustodiaServiceException {

        List<PublicoAlvoFundo> retorno = new ArrayList<PublicoAlvoFundo>();

        try {

            MapSqlParameterSource entrada = new MapSqlParameterSource();
            // The external fund id is the key the procedure expects, not any internal id. A null
            // fundo throws before the call and is wrapped.
            entrada.addValue("cd_fundo", fundo.getIdFundoExterno());

            String descricao = " obterValidarFundo(Fundo fundo)";
            // The parameters are logged before the call, so the log still shows what was sent when
            // the procedure fails.
            logarTodosEnviosParametros(descricao, entrada, "webproprietaria.pSelCOT_FUNDO_PARAMETRO01");

            List<Map<String, Object>> resultado = super.obterResultado(super
                    .criarChamadaProcedureLegado("webproprietaria.pSelCOT_FUNDO_PARAMETRO01").execute(entrada));

            PublicoAlvoFundo publicoAlvoFundo = null;
            for (Iterator<Map<String, Object>> rows = resultado.iterator(); rows.hasNext();) {
                Map<String, Object> linha = rows.next();

                publicoAlvoFundo = new PublicoAlvoFundo();

                // Every flag and code passes through String.valueOf, so a null column is stored as
                // "null". trim removes the padding of fixed-width columns.
                publicoAlvoFundo.setCodigoGrupo(String.valueOf(linha.get("CD_PUBLICO_ALVO_GRUPO")).trim());
                publicoAlvoFundo.setInvestidorQualificado(String.valueOf(linha.get("IC_SN_INV_QUALIFICADO")).trim());
                publicoAlvoFundo.setInvestidorProfissional(String.valueOf(linha.get("IC_SN_INV_PROFISSIONAL")).trim());
                publicoAlvoFundo.setExclusivo(String.valueOf(linha.get("IC_SN_EXCLUSIVO")).trim());
                publicoAlvoFundo.setPublicoAlvo(String.valueOf(linha.get("IC_SN_PUBLICO_ALVO")).trim());
                // The weight is cast straight from the row. A null column is stored as null, and a
                // column of another numeric type throws ClassCastException.
                publicoAlvoFundo.setPeso((Integer) linha.get("ID_PESO_INVEST"));

                retorno.add(publicoAlvoFundo);
            }

            return retorno;

        }

        catch (CadastroCustodiaServiceException e) {

            throw new CadastroCustodiaServiceException(e);

        } catch (Exception e) {

            throw new CadastroCustodiaServiceException(e);

        }

    }

    /**
     * Obter validar grupo público alvo.
     * 
     * @param publicoAlvoFundo
     *            the publico alvo fundo
     * @return List<PublicoAlvoGrupo>
     * @throws CadastroCustodiaServiceException
     *             the cadastro custodia service exception
     */
    @Override
    public List<PublicoAlvoGrupo> obterValidarGrupoPublicoAlvo(PublicoAlvoFundo publicoAlvoFundo)
            throws CadastroCustodiaServiceException {

        List<PublicoAlvoGrupo> retorno = new ArrayList<PublicoAlvoGrupo>();

        try {

            MapSqlParameterSource entrada = new MapSqlParameterSource();
            // The group code comes from a row of obterValidarFundo, which may already be the text
            // "null" when that column was empty.
            entrada.addValue("cd_publico_alvo_grupo", publicoAlvoFundo.getCodigoGrupo());

            String descricao = " obterValidarGrupoPublicoAlvo(PublicoAlvoFundo publicoAlvoFundo) ";
            logarTodosEnviosParametros(descricao, entrada, "webproprietaria.pSelCOT_PUBLICO_ALVO_GRUPO01");

            List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedureLegado(
                    "webproprietaria.pSelCOT_PUBLICO_ALVO_GRUPO01").execute(entrada));

            PublicoAlvoGrupo publicoAlvoGrupo = null;
            for (Iterator<Map<String, Object>> rows = resultado.iterator(); rows.hasNext();) {
                Map<String, Object> linha = rows.next();

                publicoAlvoGrupo = new PublicoAlvoGrupo();

                publicoAlvoGrupo.setCodigoPublicoAlvoGrupo(String.valueOf(linha.get("CD_PUBLICO_ALVO_GRUPO")).trim());
                publicoAlvoGrupo.setDescricaoPublicoAlvoGrupo(String.valueOf(linha.get("DS_PUBLICO_ALVO_GRUPO")).trim());
                // The group id and its order are cast straight to Integer, so both columns must
                // come back as INTEGER or null.
                publicoAlvoGrupo.setIdGrupo((Integer) linha.get("ID_GRUPO"));
                publicoAlvoGrupo.setCodigoPublicoAlvo(String.valueOf(linha.get("CD_PUBLICO_ALVO")).trim());
                publicoAlvoGrupo.setIdGrupoOrdem((Integer) linha.get("ID_GRUPO_ORDEM"));

                retorno.add(publicoAlvoGrupo);
            }

            return retorno;

        }

        catch (CadastroCustodiaServiceException e) {

            throw new CadastroCustodiaServiceException(e);

        } catch (Exception e) {

            throw new CadastroCustodiaServiceException(e);

        }

    }

    /**
     * Obter cotistas fundo.
     * 
     * @param fundo
     *            the fundo
     * @return List<Cotista>
     * @throws CadastroCustodiaServiceException
     *             the cadastro custodia service exception
     */
    @Override
    public List<Cotista> obterCotistasFundo(Fundo fundo) throws CadastroCustodiaServiceException {

        List<Cotista> retorno = new ArrayList<Cotista>();

        try {

            MapSqlParameterSource entrada = new MapSqlParameterSource();
            entrada.addValue("cd_fundo", fundo.getIdFundoExterno());

            String descricao = " obterCotistasFundo(Fundo fundo) ";
            logarTodosEnviosParametros(descricao, entrada, "webproprietaria.pSelVerificaFundoCotistaExclusivo01");

            List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedureLegado(
                    "webproprietaria.pSelVerificaFundoCotistaExclusivo01").execute(entrada));

            Cotista cotista = null;
            for (Iterator<Map<String, Object>> rows = resultado.iterator(); rows.hasNext();) {
                Map<String, Object> linha = rows.next();

                cotista = new Cotista();

                // Only the holder code is filled. A null code becomes the text "null" after
                // String.valueOf.
                cotista.setIdCotistaExterno(String.valueOf(linha.get("CD_COTISTA")).trim());

                retorno.add(cotista);
            }

            return retorno;

        }

        catch (CadastroCustodiaServiceException e) {

            throw new CadastroCustodiaServiceException(e);

        } catch (Exception e) {

            throw new CadastroCustodiaServiceException(e);

        }

    }

    /**
     * Obter segmento cotista.
     * 
     * @return List<SegmentoCotista>
     * @throws CadastroCustodiaServiceException
     *             the cadastro custodia service exception
     */
    @Override
    public List<SegmentoCotista> obterSegmentoCotista() throws CadastroCustodiaServiceException {

        List<SegmentoCotista> retorno = new ArrayList<SegmentoCotista>();

        try {

            List<Map<String, Object>> resultado = super.obterResultado(super
                    .criarChamadaProcedureLegado("webproprietaria.pSelListaClassificacaoANBIMA01").execute());

            SegmentoCotista segmentoCotista = null;
            for (Iterator<Map<String, Object>> rows = resultado.iterator(); rows.hasNext();) {
                Map<String, Object> linha = rows.next();

                segmentoCotista = new SegmentoCotista();
                // ID_ANBIMA must come back as Integer. Any other numeric type fails the cast and
                // the whole list call.
                segmentoCotista.setCodigo((Integer) linha.get("ID_ANBIMA"));
                segmentoCotista.setDescricao(String.valueOf(linha.get("DS_ANBIMA")).trim());

                retorno.add(segmentoCotista);
            }

            return retorno;

        }

        catch (CadastroCustodiaServiceException e) {

            throw new CadastroCustodiaServiceException(e);

        } catch (Exception e) {

            throw new CadastroCustodiaServiceException(e);

        }

    }

    /**
     * Obter segmento cotista.
     * 
     * @param codigo
     *            the codigo
     * @return SegmentoCotista
     * @throws CadastroCustodiaServiceException
     *             the cadastro custodia service exception
     */
    @Override
    public SegmentoCotista obterSegmentoCotista(Integer codigo) throws CadastroCustodiaServiceException {

        // The bean is created up front, so an empty result returns a SegmentoCotista with unset
        // fields rather than null.
        SegmentoCotista retorno = new SegmentoCotista();

        try {

            MapSqlParameterSource entrada = new MapSqlParameterSource();
            // The parameter name must match the procedure's declared parameter exactly, including
            // case.
            entrada.addValue("Codigo", codigo);

            String descricao = " obterSegmentoCotista(Integer codigo) ";
            logarTodosEnviosParametros(descricao, entrada, "webproprietaria.pSelListaClassificacaoANBIMA02");

            List<Map<String, Object>> resultado = super.obterResultado(super
                    .criarChamadaProcedureLegado("webproprietaria.pSelListaClassificacaoANBIMA02").execute(entrada));

            // If the procedure returns more than one row, each overwrites the previous one and the
            // last row wins.
            for (Iterator<Map<String, Object>> rows = resultado.iterator(); rows.hasNext();) {
                Map<String, Object> linha = rows.next();

                retorno.setCodigo((Integer) linha.get("ID_ANBIMA"));
                retorno.setDescricao(String.valueOf(linha.get("DS_ANBIMA")).trim());

            }

            return retorno;

        }

        catch (CadastroCustodiaServiceException e) {

            throw new CadastroCustodiaServiceException(e);

        } catch (Exception e) {

            throw new CadastroCustodiaServiceException(e);

        }

    }

    /**
     * Cadastar publico alvo.
     * 
     * @param cotista
     *            the cotista
     * @param cdPublicoAlvo
     *            the cd publico alvo
     * @return Integer
     * @throws CadastroCustodiaServiceException
     *             the cadastro custodia service exception
     */
    @Override
    public Integer cadastarPublicoAlvo(Cotista cotista, String cdPublicoAlvo) throws CadastroCustodiaServiceException {

        MapSqlParameterSource entrada = new MapSqlParameterSource();
        Integer cdRetorno = null;

        // These values are set before the try block, so a null cotista throws an unwrapped
        // NullPointerException to the caller.
        entrada.addValue("CD_COTISTA", cotista.getIdCotistaExterno());
        entrada.addValue("CD_PUBLICO_ALVO", cdPublicoAlvo);

        try {

            String descricao = " cadastarPublicoAlvo(Cotista cotista, String cdPublicoAlvo)  ";
            logarTodosEnviosParametros(descricao, entrada, "webproprietaria.pInsCOT_COTISTA_PUBLICO_ALVO01");

            List<Map<String, Object>> resultado = super.obterResultado(super
                    .criarChamadaProcedureLegado("webproprietaria.pInsCOT_COTISTA_PUBLICO_ALVO01").execute(entrada));

            Iterator<Map<String, Object>> rows = resultado.iterator();
            // Only the first row is read. If no row comes back, cdRetorno stays null.
            if (rows.hasNext()) {
                Map<String, Object> linha = rows.next();

                // RETORNO is expected to be non-null. A null value fails on the unboxing in the
                // comparison below.
                cdRetorno = (Integer) linha.get("RETORNO");

                // A negative RETORNO is treated as a failure reported by the procedure, and its
                // MSG column becomes the exception text.
                if (cdRetorno.intValue() < 0) {

                    throw new CadastroCustodiaServiceException((String) linha.get("MSG"));

                }

            }

        } catch (Exception e) {

            new CadastroCustodiaServiceException(e);

        }

        return cdRetorno;

    }

    /**
     * Excluir Cadastro
     * 
     * @param nuSolicitacao
     *            the nuSolicitacao
     * @return Integer
     * @throws CadastroCustodiaServiceException
     *             the cadastro custodia service exception
     */
    @Override
    public Integer excluirCadastro(Integer nuSolicitacao) throws CadastroCustodiaServiceException {
        Integer retorno = -1;
        String mensagem = null;
        try {
            // The parameter name must match the procedure's declared parameter exactly.
            SqlParameterSource entrada = new MapSqlParameterSource().addValue("nSoltcCadCtsta", nuSolicitacao);

            String descricao = " excluirCadastro(Integer nuSolicitacao)  ";
            logarTodosEnviosParametros(descricao, entrada, "cadastro.pDelExcluirSolicitacaoCadastro01");

            // This call uses the business-procedure factory, whereas the lookups above use the
            // legacy one. The two kinds of procedure are not interchangeable.
            List<Map<String, Object>> linhas = super.obterResultado(super
                    .criarChamadaProcedureNegocio("cadastro.pDelExcluirSolicitacaoCadastro01").execute(entrada));

            for (Iterator<Map<String, Object>> rows = linhas.iterator(); rows.hasNext();) {

                Map<String, Object> linha = rows.next();

                // RETORNO must be a non-null Integer. A null value fails on intValue and is
                // wrapped with whatever message was read so far.
                retorno = ((Integer) linha.get("RETORNO")).intValue();
                mensagem = (String) linha.get("MSG");
            }

        } catch (CadastroCustodiaServiceException e) {
            throw new CadastroCustodiaServiceException(mensagem, e);
        } catch (Exception e) {
            throw new CadastroCustodiaServiceException(mensagem, e);
        }

        return retorno;
    }

    /**
     * Obter Xml
     * 
     * @param cpf
     *            the cpf
     * @param cnpj
     *            the cnpj
     * @param dtPeriodo
     *            the dtPeriodo
     * @param empresaAtivaSelecionada
     *            the empresaAtivaSelecionada
     * @param nomeRazaoSocial
     *            the nomeRazaoSocial
     * @return List<Xml>
     * @throws CadastroCustodiaServiceException
     *             the cadastro custodia service exception
     */
    @Override
    public List<Xml> obterXml(Cpf cpf, Cnpj cnpj, CalendarPeriodDataType dtPeriodo,
            Empresa empresaAtivaSelecionada, String nomeRazaoSocial) throws CadastroCustodiaServiceException {

        List<Xml> retorno = new ArrayList<Xml>();

        try {
            int cpfCnpjNumero = 0;
            int cpfCnpjFilial = 0;
            int cpfCnpjControle = 0;

            // Exactly one of CPF and CNPJ must be given. If both are null, or both are set, all
            // three document fields go to the procedure as 0. A CPF has no branch part, so its
            // filial field stays 0.
            if (cpf != null && cnpj == null) {
                cpfCnpjNumero = cpf.getNumero();
                cpfCnpjControle = cpf.getControle();
            } else if (cpf == null && cnpj != null) {
                cpfCnpjNumero = cnpj.getNumero();
                cpfCnpjFilial = cnpj.getFilial();
                cpfCnpjControle = cnpj.getControle();
            }

            Integer codigoEmpresa = null;
            // With no active company selected, the company code is sent as null rather than 0.
            if (empresaAtivaSelecionada != null) {
                codigoEmpresa = empresaAtivaSelecionada.getCodigo();
            }

            SqlParameterSource entrada = new MapSqlParameterSource().addValue("cEmprWebCtdia", codigoEmpresa)
                    .addValue("cCpfCnpj", cpfCnpjNumero).addValue("cFlialCpfCnpj", cpfCnpjFilial)
                    .addValue("cCtrlCpfCnpj", cpfCnpjControle).addValue("nomeRazaoCotista", nomeRazaoSocial)
                    .addValue("dataInicial", dtPeriodo.getBeginDate()).addValue("dataFinal", dtPeriodo.getEndDate());

            String descricao = " obterXml(Cpf cpf, Cnpj cnpj, CalendarPeriodDataType dtPeriodo, "
                    + "Empresa empresaAtivaSelecionada, String nomeRazaoSocial)   ";
            logarTodosEnviosParametros(descricao, entrada, "cadastro.pSeltSoltcCadCtstaCtdia06");

            List<Map<String, Object>> linhas = super.obterResultado(super
                    .criarChamadaProcedureNegocio("cadastro.pSeltSoltcCadCtstaCtdia06").execute(entrada));

            for (Iterator<Map<String, Object>> rows = linhas.iterator(); rows.hasNext();) {

                Map<String, Object> linha = rows.next();

                Xml novoXml = new Xml();

                // The request number is cast straight to Integer. A null number is stored as null
                // on the Xml.
                novoXml.setNuSolicitacao((Integer) linha.get("nSoltcCadCtsta"));
                novoXml.setDadosXml((String) linha.get("wDadosCadCtsta"));

                // The column is expected to arrive as a Short. A null value fails here on unboxing
                // and aborts the whole listing.
                novoXml.setTipoSolicitacao(TipoSolicitacaoCadastro
                        .getTipoSolicitacaoCadastro(((Short) linha.get("nTpoSoltcCadCtsta")).shortValue()));

                // The BigDecimal is converted through its text form, so only whole values with no
                // scale parse. For example, 2 gives "2" and then 2, but 2.00 gives "2.00" and
                // throws NumberFormatException.
                novoXml.setTipoOperacao(TipoOperacaoCadastro.getTipoOperacaoCadastro(Integer
                        .valueOf(((BigDecimal) linha.get("cTpoOperSoltcCad")).toString())));

                novoXml.setStatus(StatusCadastro.getStatusCadastro(Integer.valueOf(((BigDecimal) linha
                        .get("cIndcdSoltcCad")).toString())));

                Usuario usuario = new Usuario();
                // Only the user number is filled on Usuario. Its other fields stay unset.
                usuario.setNumero((Integer) linha.get("nUsuarWebCtdiaRespIncl"));
                novoXml.setUsuario(usuario);
                
                retorno.add(novoXml);

            }

            return retorno;

        } catch (CadastroCustodiaServiceException e) {
            throw new CadastroCustodiaServiceException(e);
        } catch (Exception e) {
            throw new CadastroCustodiaServiceException(e);
        }

    }

    /**
     * Obter Xml Historico Cadastro
     * 
     * @param pCpf
     *            the cpf
     * @param pCnpj
     *            the cnpj
     * @param pDtPeriodo
     *            the Periodo
     * @param pEmpresa
     *            the Empresa
     * @return List<Xml>
     * @throws CadastroCustodiaServiceException
     *             the cadastro custodia service exception
     */
    @Override
    public List<Xml> obterXmlHistoricoCadastro(Cpf pCpf, Cnpj pCnpj, CalendarPeriodDataType pDtPeriodo,
            Empresa pEmpresa) throws CadastroCustodiaServiceException {

        List<Xml> retorno = new ArrayList<Xml>();

        try {
            int cpfCnpjNumero = 0;
            int cpfCnpjFilial = 0;
            int cpfCnpjControle = 0;

            // Same rule as in obterXml: the document fields are filled only when exactly one of
            // CPF and CNPJ is given. Otherwise they are sent as 0.
            if (pCpf != null && pCnpj == null) {
                cpfCnpjNumero = pCpf.getNumero();
                cpfCnpjControle = pCpf.getControle();
            } else if (pCpf == null && pCnpj != null) {
                cpfCnpjNumero = pCnpj.getNumero();
                cpfCnpjFilial = pCnpj.getFilial();
                cpfCnpjControle = pCnpj.getControle();
            }

            Integer codigoEmpresa = null;
            if (pEmpresa != null) {
                codigoEmpresa = pEmpresa.getCodigo();
            }

            SqlParameterSource entrada = new MapSqlParameterSource().addValue("cEmprWebCtdia", codigoEmpresa)
                    .addValue("cCpfCnpj", cpfCnpjNumero).addValue("cFlialCpfCnpj", cpfCnpjFilial)
                    .addValue("cCtrlCpfCnpj", cpfCnpjControle).addValue("dataInicial", pDtPeriodo.getBeginDate())
                    .addValue("dataFinal", pDtPeriodo.getEndDate());

            String descricao = " obterXmlHistoricoCadastro(Cpf pCpf, Cnpj pCnpj, CalendarPeriodDataType pDtPeriodo, Empresa pEmpresa)";
            logarTodosEnviosParametros(descricao, entrada, "cadastro.pSelHistoricoCadastro01");

            List<Map<String, Object>> linhas = super.obterResultado(super
                    .criarChamadaProcedureNegocio("cadastro.pSelHistoricoCadastro01").execute(entrada));

            for (Iterator<Map<String, Object>> rows = linhas.iterator(); rows.hasNext();) {

                Map<String, Object> linha = rows.next();

                Xml novoXml = new Xml();

                novoXml.setNuSolicitacao((Integer) linha.get("nSoltcCadCtsta"));

                Empresa empr = new Empresa();
                // Only the company code is filled. The Empresa carries no other data from this
                // row.
                empr.setCodigo((Integer) linha.get("cEmprWebCtdia"));
                novoXml.setEmpresa(empr);
                
                // The timestamps are cast as java.sql.Timestamp. A null maintenance time is stored
                // as null.
                novoXml.setDataInclusao((Timestamp) linha.get("hInclSoltcCad"));
                novoXml.setDataManutencao((Timestamp) linha.get("hUltManutSoltcCad"));
                
                novoXml.setDadosXml((String) linha.get("wDadosCadCtsta"));

                novoXml.setTipoSolicitacao(TipoSolicitacaoCadastro
                        .getTipoSolicitacaoCadastro(((Short) linha.get("nTpoSoltcCadCtsta")).shortValue()));

                // The numeric column arrives as BigDecimal and goes through its text form. A whole
                // value such as 3 becomes "3" and then 3. A value with a fractional or exponent
                // form, such as "3.0", makes Integer.valueOf throw, and the row fails the whole
                // call.
                novoXml.setTipoOperacao(TipoOperacaoCadastro.getTipoOperacaoCadastro(Integer
                        .valueOf(((BigDecimal) linha.get("cTpoOperSoltcCad")).toString())));

                novoXml.setStatus(StatusCadastro.getStatusCadastro(Integer.valueOf(((BigDecimal) linha
                        .get("cIndcdSoltcCad")).toString())));

                Usuario usuario = new Usuario();
                usuario.setNumero((Integer) linha.get("nUsuarWebCtdiaRespIncl"));
                novoXml.setUsuario(usuario);

                // Adiciona para tipos FISICO.
                if (TipoSolicitacaoCadastro.PF.getCodigo().intValue() == novoXml.getTipoSolicitacao().getCodigo().intValue()
                        || TipoSolicitacaoCadastro.PF_INR.getCodigo().intValue() == novoXml.getTipoSolicitacao().getCodigo().intValue()
                        || TipoSolicitacaoCadastro.PF_COINVESTIDOR.getCodigo().intValue() == novoXml.getTipoSolicitacao()
                                .getCodigo().intValue()) {

                    Cpf cpf = new Cpf();
                    cpf.setNumero(((BigDecimal) linha.get("cCpfCnpj")).intValue());
                    cpf.setControle(((BigDecimal) linha.get("cCtrlCpfCnpj")).intValue());
                    novoXml.setCpf(cpf);

                    // Adiciona para tipos JURIDICO.
                } else if (TipoSolicitacaoCadastro.PJ.getCodigo().intValue() == novoXml.getTipoSolicitacao().getCodigo().intValue()
                        || TipoSolicitacaoCadastro.PJ_INR.getCodigo().intValue() == novoXml.getTipoSolicitacao().getCodigo().intValue()
                        || TipoSolicitacaoCadastro.CLUBE_INVESTIMENTO.getCodigo().intValue() == novoXml.getTipoSolicitacao()
                                .getCodigo().intValue()
                        || TipoSolicitacaoCadastro.CADASTROANEXO.getCodigo().intValue() == novoXml.getTipoSolicitacao()
                                .getCodigo().intValue()) {

                    Cnpj cnpj = new Cnpj();
                    cnpj.setNumero(((BigDecimal) linha.get("cCpfCnpj")).intValue());
                    cnpj.setFilial(((BigDecimal) linha.get("cFlialCpfCnpj")).intValue());
                    cnpj.setControle(((BigDecimal) linha.get("cCtrlCpfCnpj")).intValue());
                    novoXml.setCnpj(cnpj);
                }

                retorno.add(novoXml);

            }

            return retorno;

        } catch (CadastroCustodiaServiceException e) {
            throw new CadastroCustodiaServiceException(e);
        } catch (Exception e) {
            throw new CadastroCustodiaServiceException(e);
        }

    }

}
