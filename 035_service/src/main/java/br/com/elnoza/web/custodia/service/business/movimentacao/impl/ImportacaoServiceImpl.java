package br.com.elnoza.web.custodia.service.business.movimentacao.impl;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.util.spring.BradescoSpringUtils;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Conta;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.modulo.ModuloComplementar;
import br.com.elnoza.web.custodia.service.business.movimentacao.IImportacaoService;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.CriterioResgate;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.FormaLiquidacao;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoClearing;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoLiquidacao;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoMovimento;
import br.com.elnoza.web.custodia.service.business.movimentacao.exception.MovimentacaoException;
import br.com.elnoza.web.custodia.service.business.movimentacao.importacao.bean.ProcessoImportacao;
import br.com.elnoza.web.custodia.service.business.movimentacao.importacao.bean.RegistroImportacao;
import br.com.elnoza.web.custodia.service.business.movimentacao.importacao.bean.StatusProcessoImportacao;
import br.com.elnoza.web.custodia.service.business.movimentacao.importacao.bean.StatusRegistroImportacao;
import br.com.elnoza.web.custodia.service.business.perfil.PerfilFactory;
import br.com.elnoza.web.custodia.service.business.sessao.bean.SessaoCustodia;
import br.com.elnoza.web.custodia.service.data.dao.movimentacao.IImportacaoDAO;
import br.com.elnoza.web.custodia.service.webservices.movimentacao.IImportacaoWebServices;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.faces.context.FacesContext;

import org.apache.commons.lang.StringUtils;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.springframework.core.task.TaskExecutor;

/**
 * <b>Classe:</b> ImportacaoServiceImpl.java<br>
 * <b>Descricao:</b> Implementacao do servico de importacao de movimentos.<br>
 */

public class ImportacaoServiceImpl implements IImportacaoService {

    /** Responsavel pelo registro de log. */
    private ILogManager logManager;

    /** Responsavel pelo acesso a dados da importacao. */
    private IImportacaoDAO importacaoDAO;

    /** Responsavel pela chamada de servico da importacao. */
    private IImportacaoWebServices importacaoWebServices;

    /** Task Executor para execucao em plano de fundo da thread responsavel pelo processamento. */
    private TaskExecutor taskExecutor;

    /** Tipo Movimento - Aplicacao - Codigo. */
    private static final String TIPO_MOVIMENTO_APLICACAO = "A";

    /** Tipo Movimento - Resgate Total - Codigo. */
    private static final String TIPO_MOVIMENTO_RESGATE_TOTAL = "RT";

    /** Tipo Movimento - Resgate Liquido - Codigo. */
    private static final String TIPO_MOVIMENTO_RESGATE_LIQUIDO = "RL";

    /** Tipo Movimento - Resgate Bruto - Codigo. */
    private static final String TIPO_MOVIMENTO_RESGATE_BRUTO = "RB";

    /** Tipo Movimento - Resgate de Cotas - Codigo. */
    private static final String TIPO_MOVIMENTO_RESGATE_COTAS = "RC";

    /** Tipo Movimento - Nota de Cotas - Codigo. */
    private static final String TIPO_MOVIMENTO_NOTA_COTAS = "NC";

    /** Tipo Movimento - Nota Total - Codigo. */
    private static final String TIPO_MOVIMENTO_NOTA_TOTAL = "NT";

    /** Tipo Movimento - Nota Liquida - Codigo. */
    private static final String TIPO_MOVIMENTO_NOTA_LIQUIDO = "NL";

    /** Tipo Movimento - Nota Bruto - Codigo. */
    private static final String TIPO_MOVIMENTO_NOTA_BRUTO = "NB";

    /** Padrao Movimento - Normal - Codigo. */
    private static final String PADRAO_MOVIMENTO_NORMAL = "N";

    /** Padrao Movimento - Agendado - Codigo. */
    private static final String PADRAO_MOVIMENTO_AGENDADO = "A";

    /** Forma Liquidacao - TED - Codigo. */
    private static final String FORMA_LIQUIDACAO_TED = "TE";

    /** Forma Liquidacao - Conta Corrente - Codigo. */
    private static final String FORMA_LIQUIDACAO_CORRENTE = "CC";

    /** Forma Liquidacao - CETIP - Codigo. */
    private static final String FORMA_LIQUIDACAO_CETIP = "CE";

    /** Forma Liquidacao - Liquidacao - Codigo. */
    private static final String FORMA_LIQUIDACAO_LIQUIDACAO = "LI";

    /** Constante Codigo de identificacao Banco. */
    private static final String CONSTANTE_BANCO = "237";

    /** Criterio Resgate F - Codigo. */
    private static final String CRITERIO_RESGATE_F = "F";

    /** Criterio Resgate A - Codigo. */
    private static final String CRITERIO_RESGATE_A = "A";

    /** Criterio Resgate C - Codigo. */
    private static final String CRITERIO_RESGATE_C = "C";

    /** Criterio Resgate J - Codigo. */
    private static final String CRITERIO_RESGATE_J = "J";

    /** Criterio Resgate M - Codigo. */
    private static final String CRITERIO_RESGATE_M = "M";

    /** Criterio Resgate I - Codigo. */
    private static final String CRITERIO_RESGATE_I = "I";

    /** Tipo Liquidacao - Codigo. */
    private static final String TIPO_LIQUIDACAO = "R";

    /** Clearing Central. */
    private static final String CLEARING_CENTRAL = "CENTRAL";

    /** Clearing STR. */
    private static final String CLEARING_STR = "STR";

    /** CONSTANTE N. */
    private static final String CONTANTE_N = "N";

    /** Mascara de CPF. */
    private static final String MASCARA_CPF = "###.###.###-##";


    /*
     * (non-Javadoc)
     * @see
     * br.com.elnoza.web.custodia.service.business.movimentacao.IImportacaoService#processarProcessoImportacao
     * (br.com.elnoza.web.custodia.service.business.movimentacao.importacao.bean.ProcessoImportacao,
     * br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario)
     */
    @Override
    public void processarProcessoImportacao(final ProcessoImportacao processoImportacao, final Usuario pUsuario) {
        FacesContext.getCurrentInstance();
        // The worker is configured through its setters before it is handed to the executor, so
        // these values are in place when it starts on another thread.
        final ProcessamentoMovimentosServiceImpl thread = (ProcessamentoMovimentosServiceImpl)BradescoSpringUtils
                .getBeanById("processamentoMovimentosCustodiaService");
        thread.setProcessoImportacao(processoImportacao);
        thread.setUsuario(pUsuario);
        // The profile given to the worker is the one obtained for module number 2.
        final ModuloComplementar modulo = new ModuloComplementar();
        modulo.setNumero(new Short("2"));
        thread.setPerfil(PerfilFactory.getPerfilCustodiaService().obterPerfil(modulo));
        taskExecutor.execute(thread);
    }

    /*
     * (non-Javadoc)
     * @see
     * br.com.elnoza.web.custodia.service.business.movimentacao.IImportacaoService#obterRegistrosImportacaoPlanilha
     * (byte[])
     */
    @Override
    public List<RegistroImportacao> obterRegistrosImportacaoPlanilha(final byte[] dadosArquivo) throws IOException {
        final List<RegistroImportacao> listaRegistros = new ArrayList<RegistroImportacao>();
        InputStream stream = null;
        RegistroImportacao registro = null;
        Workbook workbook = null;
        final DataFormatter formatter = new DataFormatter();
        // The formatter is created per call because SimpleDateFormat keeps mutable state and must
        // not be shared between threads.
        final DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        try {
            stream = new ByteArrayInputStream(dadosArquivo);
            workbook = WorkbookFactory.create(stream);
            final Sheet sheet = workbook.getSheetAt(0);
            final Iterator<Row> iteratorRow = sheet.rowIterator();
            while (iteratorRow.hasNext()) {
                registro = new RegistroImportacao();
                final Row row = iteratorRow.next();
                // Only rows whose last cell number is exactly 24 are read. Any other row raises
                // MovimentacaoException, which the catch below turns into the failure marker for
                // the whole sheet.
                if (row.getLastCellNum() == 24) {
                    this.processarCampoTipoMovimento(registro, formatter.formatCellValue(row.getCell(1)));
                    this.processarCampoPadrao(registro, formatter.formatCellValue(row.getCell(2)));
                    this.processarCampoCotista(registro, formatter.formatCellValue(row.getCell(3)));
                    this.processarCampoFundo(registro, formatter.formatCellValue(row.getCell(4)));
                    // The date column is taken as a real date cell and re-rendered as dd/MM/yyyy.
                    // processarCampoData then parses the same text it gets from the tab-separated
                    // path. A non-numeric cell here throws, which also ends the read.
                    this.processarCampoData(registro, dateFormat.format(row.getCell(5).getDateCellValue()));
                    this.processarCampoValor(registro, formatter.formatCellValue(row.getCell(6)));
                    this.processarCampoCotas(registro, formatter.formatCellValue(row.getCell(7)));
                    this.processarCampoNota(registro, formatter.formatCellValue(row.getCell(8)));
                    this.processarCampoFormaLiquidacao(registro, formatter.formatCellValue(row.getCell(9)));
                    // Bank, agency and account come from cells 10 to 12. The account is set only
                    // when all three are filled.
                    registro.setConta(this.processarCampoBanco(registro, formatter
                    		.formatCellValue(row.getCell(10)), formatter.formatCellValue(row.getCell(11)), formatter
                            .formatCellValue(row.getCell(12))));
                    this.processarCampoCriterio(registro, formatter.formatCellValue(row.getCell(13)));
                    this.processarCampoTipoLiquidacao(registro, formatter.formatCellValue(row.getCell(14)));
                    this.processarCampoClearing(registro, formatter.formatCellValue(row.getCell(15)));
                    this.processarCampoSituacao(registro, formatter.formatCellValue(row.getCell(16)));
                    this.processarCampoIdentificador(registro, formatter.formatCellValue(row.getCell(17)));
                    this.processarCampoDescricaoRetorno(registro, formatter.formatCellValue(row.getCell(18)));
                    this.processarCampoCustodia(registro, formatter.formatCellValue(row.getCell(19)));
                    // The sheet path reads the external account with processarCampoBancoExterno,
                    // as the text paths do, so filled cells 20 to 22 are rejected.
                    registro.setContaExterna(this.processarCampoBancoExterno(registro, formatter.formatCellValue(row
                            .getCell(20)), formatter.formatCellValue(row.getCell(21)), formatter.formatCellValue(row
                            .getCell(22))));
                    // This must stay after processarCampoSituacao, because both write
                    // codigoSituacao and this call leaves it at "N".
                    this.processarCampoMovimentoRestaurado(registro, formatter.formatCellValue(row.getCell(23)));
                    this.processarCampoDataFinanceira(registro, formatter.formatCellValue(row.getCell(24)));
                    listaRegistros.add(registro);
                }
                else {
                    throw new MovimentacaoException("Linha com a quantidade de campos inválidos. Linha: "
                            + row.getRowNum());
                }
            }

        }
        catch (final Exception exception) {
            // Any exception ends the read: an unreadable workbook, a row with the wrong cell
            // count, or a field rule. Rows already accepted stay in the list, and the record being
            // filled is appended marked as not processed. The last element therefore tells the
            // caller whether the sheet was read in full.
            this.logManager.error(this, exception);
            // Falha antes da leitura da primeira linha (arquivo invalido)
            if (registro == null) {
                registro = new RegistroImportacao();
            }
            registro.setProcessado(false);
            listaRegistros.add(registro);
            return listaRegistros;
        }
        finally {
            // This runs on both the normal and the failure return, closing the workbook before the
            // stream it was built from.
            if (workbook != null) {
                workbook.close();
            }
            if (stream != null) {
                stream.close();
            }
        }
        return listaRegistros;
    }

    /*
     * (non-Javadoc)
     * @see
     * br.com.elnoza.web.custodia.service.business.movimentacao.IImportacaoService#obterRegistrosImportacao(java.
     * lang.String)
     */
    @Override
    public List<RegistroImportacao> obterRegistrosImportacao(final String dadosArquivo) {
        RegistroImportacao registro = null;
        List<RegistroImportacao> listaRegistros = new ArrayList<RegistroImportacao>();
        // Lines are cut on "\n" or "\r\n", so a "\r" from CRLF files does not stay in the last field
        // of each line. split drops trailing empty lines. An empty input still yields one empty
        // line, which then fails the 25-field check.
        final String[] registros = dadosArquivo.split("\\r?\\n");

        for (int i = 0; i < registros.length; i++) {
            registro = new RegistroImportacao();
            // The -1 limit keeps trailing empty fields. A line ending in blank columns still
            // counts all its tabs toward the 25-field minimum.
            final String[] values = registros[i].split("\\t", -1);
            // Column 0 is never read, so field positions start at index 1.
            if (values.length >= 25) {
                try {
                    this.processarCampoTipoMovimento(registro, values[1]);
                    this.processarCampoPadrao(registro, values[2]);
                    this.processarCampoCotista(registro, values[3]);
                    this.processarCampoFundo(registro, values[4]);
                    this.processarCampoData(registro, values[5]);
                    this.processarCampoValor(registro, values[6]);
                    this.processarCampoCotas(registro, values[7]);
                    this.processarCampoNota(registro, values[8]);
                    this.processarCampoFormaLiquidacao(registro, values[9]);
                    registro.setConta(this.processarCampoBanco(registro, values[10], values[11], values[12]));
                    this.processarCampoCriterio(registro, values[13]);
                    this.processarCampoTipoLiquidacao(registro, values[14]);
                    this.processarCampoClearing(registro, values[15]);
                    this.processarCampoSituacao(registro, values[16]);
                    this.processarCampoIdentificador(registro, values[17]);
                    this.processarCampoDescricaoRetorno(registro, values[18]);
                    this.processarCampoCustodia(registro, values[19]);
                    registro.setContaExterna(this.processarCampoBancoExterno(registro, values[20], values[21], values[22]));
                    this.processarCampoMovimentoRestaurado(registro, values[23]);
                    this.processarCampoDataFinanceira(registro, values[24]);
                    // Column 25 is optional, and its handler stores nothing.
                    if (values.length >= 26) {
                        this.processarCampoValorCotaMovimento(registro, values[25]);
                    }

                    // Campo opcional: CPF autorizante
                    if (values.length >= 27) {
                        this.processarCampoCpfAutorizante(registro, values[26]);
                    }

                    // A record is added only after every field rule on its line has passed.
                    listaRegistros.add(registro);
                } catch (final Exception exception) {
                    this.logManager.error(this, exception);
                    listaRegistros = new ArrayList<RegistroImportacao>();
                    break;
                }
            } else {
                // A short line is thrown outside the try, so it reaches the caller instead of
                // producing an empty list. The line number shown is 1-based: the first line
                // reports 1.
                throw new MovimentacaoException(
                        "Linha com a quantidade de campos inválidos (menor que 25). Linha: " + (i + 1));
            }
        }
        return listaRegistros;
    }

    /*
     * (non-Javadoc)
     * @see br.com.elnoza.web.custodia.service.business.movimentacao.IImportacaoService#obterRegistrosImportacao(java.
     * lang.String, java.lang.Integer)
     */
    @Override
    public List<RegistroImportacao> obterRegistrosImportacao(final String dadosArquivo, final Integer idEmpresa) {

        RegistroImportacao registro = null;
        List<RegistroImportacao> listaRegistros = new ArrayList<RegistroImportacao>();
        // The split, the field layout and the failure rules match the single-argument overload
        // line for line.
        final String[] registros = dadosArquivo.split("\\r?\\n");

        for (int i = 0; i < registros.length; i++) {
            registro = new RegistroImportacao();
            final String[] values = registros[i].split("\\t", -1);
            // A line needs at least 25 tab-separated fields. Fields 25 and 26 are read only when
            // present.
            if (values.length >= 25) {
                try {
                    this.processarCampoTipoMovimento(registro, values[1]);
                    this.processarCampoPadrao(registro, values[2]);
                    this.processarCampoCotista(registro, values[3]);
                    this.processarCampoFundo(registro, values[4]);
                    this.processarCampoData(registro, values[5]);
                    this.processarCampoValor(registro, values[6]);
                    this.processarCampoCotas(registro, values[7]);
                    this.processarCampoNota(registro, values[8]);
                    this.processarCampoFormaLiquidacao(registro, values[9]);
                    registro.setConta(this.processarCampoBanco(registro, values[10], values[11], values[12]));
                    this.processarCampoCriterio(registro, values[13]);
                    this.processarCampoTipoLiquidacao(registro, values[14]);
                    this.processarCampoClearing(registro, values[15]);
                    this.processarCampoSituacao(registro, values[16]);
                    this.processarCampoIdentificador(registro, values[17]);
                    this.processarCampoDescricaoRetorno(registro, values[18]);
                    this.processarCampoCustodia(registro, values[19]);
                    registro.setContaExterna(this.processarCampoBancoExterno(registro, values[20], values[21], values[22]));
                    this.processarCampoMovimentoRestaurado(registro, values[23]);
                    this.processarCampoDataFinanceira(registro, values[24]);
                    if (values.length >= 26) {
                        this.processarCampoValorCotaMovimento(registro, values[25]);
                    }

                    // Campo opcional: CPF autorizante
                    if (values.length >= 27) {
                        this.processarCampoCpfAutorizante(registro, values[26]);
                    }

                    listaRegistros.add(registro);
                } catch (final Exception exception) {
                    this.logManager.error(this, exception);
                    // Any field error replaces the result with an empty list and stops reading
                    // further lines.
                    listaRegistros = new ArrayList<RegistroImportacao>();
                    break;
                }
            } else {
                throw new MovimentacaoException(
                        "Linha com a quantidade de campos inválidos (menor que 25). Linha: " + (i + 1));
            }
        }
        return listaRegistros;
    }

    /**
     * The value is stored only when it is not empty. Whitespace-only text is kept as given,
     * because isNotEmpty does not trim.
     */
    private void processarCampoCpfAutorizante(final RegistroImportacao registro, final String valor) {
        // Recebe o CPF autorizante (27o campo da linha).

        if (StringUtils.isNotEmpty(valor)) {
            registro.setCpfAutorizante(valor);
        }
    }

    /*
     * (non-Javadoc)
     * @see
     * br.com.elnoza.web.custodia.service.business.movimentacao.IImportacaoService#inserirMovimentosImportacao(
     * br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario, java.util.List)
     */
    @Override
    public ProcessoImportacao inserirMovimentosImportacao(final Usuario usuario, final List<RegistroImportacao> movimentos) {
        // This overload only opens the process and attaches the list. The records themselves are
        // not written through the DAO here.
        final ProcessoImportacao processoImportacao = this.importacaoDAO.inserirProcessoImportacao(usuario.getEmpresa(), usuario);

        // A null from the DAO means no protocol number was created, so the import cannot go on.
        if (processoImportacao == null) {
            throw new MovimentacaoException("Erro na criação do número do protocolo.");
        }
        processoImportacao.setListaRegistros(movimentos);

        return processoImportacao;
    }

    /*
     * (non-Javadoc)
     * @see
     * br.com.elnoza.web.custodia.service.business.movimentacao.IImportacaoService#inserirMovimentosImportacao(
     * br.com.elnoza.web.custodia.service.business.sessao.bean.SessaoCustodia, java.util.List)
     */
    @Override
    public ProcessoImportacao inserirMovimentosImportacao(final SessaoCustodia sessao, final List<RegistroImportacao> movimentos) {
        // The process is created with the record count first, because each record insert needs its
        // generated id. An empty list creates a process with count zero and no record rows.
        final ProcessoImportacao processoImportacao = this.importacaoDAO.inserirProcessoImportacao(sessao, movimentos.size());
        for (final RegistroImportacao importacao : movimentos) {
            this.importacaoDAO.inserirMovimentoImportacao(importacao, processoImportacao.getIdImportacao());
        }
        // The company's protocol, opened as the user path does, for processarProcessoImportacao.
        processoImportacao.setIdProtocolo(this.inserirMovimentosImportacao(sessao.getUsuario(), movimentos).getIdProtocolo());

        processoImportacao.setListaRegistros(movimentos);

        return processoImportacao;
    }

    /*
     * (non-Javadoc)
     * @see
     * br.com.elnoza.web.custodia.service.business.movimentacao.IImportacaoService#consultarProcessoImportacao
     * (java.util.Date, java.lang.Long)
     */
    @Override
    public List<ProcessoImportacao> consultarProcessoImportacao(final Date dataProcesso, final Long protocolo) {
        // A null company is passed on to the DAO listing.
        return this.consultarProcessoImportacao(null, dataProcesso, protocolo);
    }

    @Override
    public List<ProcessoImportacao> consultarProcessoImportacao(final Empresa empresa, final Date dataProcesso, final Long protocolo) {
        final List<ProcessoImportacao> listaProcessoImportacao = this.importacaoDAO.listarProcessosImportacao(empresa,
        		dataProcesso, protocolo);
        for (final ProcessoImportacao processoImportacao : listaProcessoImportacao) {
            // Only processes still in PROCESSANDO are refreshed from the web service. All others
            // are returned exactly as stored.
            if (StatusProcessoImportacao.PROCESSANDO.equals(processoImportacao.getSituacao())) {
                final List<RegistroImportacao> listaRegistroImportacao =
                        this.importacaoWebServices.consultarRegistrosProcessoImportacao(processoImportacao.getIdProtocolo());
                // Records in any status other than SUCESSO or ERRO count toward neither total.
                Integer totalRegistrosSucesso = 0;
                Integer totalRegistrosErro = 0;

                for (final RegistroImportacao registroImportacao : listaRegistroImportacao) {
                    if (StatusRegistroImportacao.SUCESSO.equals(registroImportacao.getStatusRegistroImportacao())) {
                        totalRegistrosSucesso++;
                    }
                    if (StatusRegistroImportacao.ERRO.equals(registroImportacao.getStatusRegistroImportacao())) {
                        totalRegistrosErro++;
                    }
                }

                processoImportacao.setTotalRegistrosSucesso(totalRegistrosSucesso);
                processoImportacao.setTotalRegistrosErro(totalRegistrosErro);

                // The process is closed only once every returned record has reached SUCESSO or
                // ERRO. For example, 7 successes plus 3 errors out of 10 records closes it. An
                // empty record list also closes it, since 0 >= 0. Only a closing change is written
                // back. Updated totals on a still-running process live only in the returned
                // objects.
                if ((totalRegistrosErro + totalRegistrosSucesso) >= listaRegistroImportacao.size()) {
                    processoImportacao.setSituacao(StatusProcessoImportacao.CONCLUIDO);
                    this.importacaoDAO.atualizarProcessoImportacao(processoImportacao);
                }
            }
        }
        return listaProcessoImportacao;
    }

    /*
     * (non-Javadoc)
     * @see
     * br.com.elnoza.web.custodia.service.business.movimentacao.IImportacaoService#consultarRegistrosProcessoImportacao
     * (java.lang.Long)
     */
    @Override
    public List<RegistroImportacao> consultarRegistrosProcessoImportacao(final Long idProtocolo) {
        return this.importacaoWebServices.consultarRegistrosProcessoImportacao(idProtocolo);
    }

    /*
     * (non-Javadoc)
     * @see br.com.elnoza.web.custodia.service.business.movimentacao.IImportacaoService#alterarRegistroImportacao
     * (br.com.elnoza.web.custodia.service.business.movimentacao.importacao.bean.RegistroImportacao)
     */
    @Override
    public void alterarRegistroImportacao(final RegistroImportacao pRegistroImportacao) {
        this.importacaoDAO.atualizarRegistroImportacao(pRegistroImportacao);
    }

    /**
     * Processar campo movimento restaurado.
     * 
     * @param registro
     *            the registro
     * @param valor
     *            the valor
     * @throws ParseException
     *             the parse exception
     */
    private void processarCampoMovimentoRestaurado(final RegistroImportacao registro, final String valor) throws ParseException {
        // Only the exact text "N" is accepted: lower case or padded values are rejected. It
        // overwrites any code already set by processarCampoSituacao.
        if (PADRAO_MOVIMENTO_NORMAL.equals(valor)) {
            registro.setCodigoSituacao(valor);
        } else {
            throw new MovimentacaoException("Campo Movimento Restaurado deve ter o valor 'N'.");
        }
    }

    /**
     * Processar campo custodia.
     * 
     * @param registro
     *            the registro
     * @param valor
     *            the valor
     * @throws ParseException
     *             the parse exception
     */
    private void processarCampoCustodia(final RegistroImportacao registro, final String valor) throws ParseException {
        // Whitespace-only text counts as blank and passes.
        if (StringUtils.isNotBlank(valor)) {
            throw new MovimentacaoException("Campo Custódia deve ser branco.");
        }
    }

    /**
     * Processar campo descricao retorno.
     * 
     * @param registro
     *            the registro
     * @param valor
     *            the valor
     * @throws ParseException
     *             the parse exception
     */
    private void processarCampoDescricaoRetorno(final RegistroImportacao registro, final String valor) throws ParseException {
        // Whitespace-only text counts as blank and passes.
        if (StringUtils.isNotBlank(valor)) {
            throw new MovimentacaoException("Campo Descrição Retorno deve ser branco.");
        }
    }

    /**
     * Processar campo identificador.
     * 
     * @param registro
     *            the registro
     * @param valor
     *            the valor
     * @throws ParseException
     *             the parse exception
     */
    private void processarCampoIdentificador(final RegistroImportacao registro, final String valor) throws ParseException {
        // This check uses isNotEmpty, so unlike the blank checks around it, a value of only spaces
        // is rejected.
        if (StringUtils.isNotEmpty(valor)) {
            throw new MovimentacaoException("Campo Identificador deve ser branco.");
        }
    }

    /**
     * Processar campo situacao.
     * 
     * @param registro
     *            the registro
     * @param valor
     *            the valor
     * @throws ParseException
     *             the parse exception
     */
    private void processarCampoSituacao(final RegistroImportacao registro, final String valor) throws ParseException {
        // A blank value leaves codigoSituacao untouched.
        if (StringUtils.isNotBlank(valor)) {
            registro.setCodigoSituacao(valor);
        }
    }

    /**
     * Processar campo tipo liquidacao.
     * 
     * @param registro
     *            the registro
     * @param valor
     *            the valor
     * @throws ParseException
     *             the parse exception
     */
    private void processarCampoTipoLiquidacao(final RegistroImportacao registro, final String valor) throws ParseException {
        // The code is kept as the external code. A blank value leaves the settlement type unset.
        if (StringUtils.isNotBlank(valor)) {
            final TipoLiquidacao tipoLiquidacao = new TipoLiquidacao();
            tipoLiquidacao.setCodigoExterno(valor);
            registro.setTipoLiquidacao(tipoLiquidacao);
        }
    }

    /**
     * Processar campo data financeira. O campo e ignorado na importacao.
     * 
     * @param registro
     *            the registro
     * @param valor
     *            the valor
     * @throws ParseException
     *             the parse exception
     */
    private void processarCampoDataFinanceira(final RegistroImportacao registro, final String valor) throws ParseException {
    }

    /**
     * Processar campo clearing.
     * 
     * @param registro
     *            the registro
     * @param valor
     *            the valor
     */
    private void processarCampoClearing(final RegistroImportacao registro, final String valor) {
        // A blank value leaves the clearing unset. Any other text is stored as the code without
        // checking it.
        if (StringUtils.isNotBlank(valor)) {
            final TipoClearing tipoClearing = new TipoClearing();
            tipoClearing.setCodigo(valor);
            registro.setClearing(tipoClearing);
        }
    }

    /**
     * Processar campo criterio.
     * 
     * @param registro
     *            the registro
     * @param valor
     *            the valor
     */
    private void processarCampoCriterio(final RegistroImportacao registro, final String valor) {
        // A blank value leaves the criterion unset. The lookup result is stored as returned.
        if (StringUtils.isNotBlank(valor)) {
            final CriterioResgate criterioResgate = CriterioResgate.getCriterioResgate(valor);
            registro.setCriterioResgate(criterioResgate);
        }
    }

    /**
     * Processar campo banco.
     * 
     * @param registro
     *            the registro
     * @param valor
     *            the valor
     * @param agencia
     *            the agencia
     * @param numeroConta
     *            the numero conta
     * @return the conta
     * @throws ParseException
     *             the parse exception
     */
    private Conta processarCampoBanco(final RegistroImportacao registro, final String valor, final String agencia, final String numeroConta)
            throws ParseException {
        Conta conta = null;
        // All three parts must be filled, or no account is built and null is returned. A partly
        // filled account is dropped without an error.
        if (StringUtils.isNotBlank(valor) && StringUtils.isNotBlank(agencia) && StringUtils.isNotBlank(numeroConta)) {
            conta = new Conta();

            // The bank must be a plain integer text. Leading spaces or letters make
            // Integer.valueOf throw NumberFormatException.
            conta.setBanco(Integer.valueOf(valor));
            conta.setAgencia(agencia);
            conta.setConta(numeroConta);
        }
        return conta;
    }

    /**
     * Processar campo banco externo. Os campos devem estar vazios.
     * 
     * @param registro
     *            the registro
     * @param valor
     *            the valor
     * @param agencia
     *            the agencia
     * @param numeroConta
     *            the numero conta
     * @return sempre null
     * @throws ParseException
     *             the parse exception
     */
    private Conta processarCampoBancoExterno(final RegistroImportacao registro,
            final String valor,
            final String agencia,
            final String numeroConta) throws ParseException {
        // This uses isEmpty, so even a single space in any of the three fields raises the error.
        if (((StringUtils.isEmpty(valor)) && (StringUtils.isEmpty(agencia)) && (StringUtils.isEmpty(numeroConta)))) {
            return null;
        } else {
            throw new MovimentacaoException("Campos Banco externo, Agência externa e Conta externa devem ser brancos.");
        }
    }

    /**
     * Processar campo forma liquidacao.
     * 
     * @param registro
     *            the registro
     * @param valor
     *            the valor
     * @throws ParseException
     *             the parse exception
     */
    private void processarCampoFormaLiquidacao(final RegistroImportacao registro, final String valor) throws ParseException {
        // The code is kept as the external code. A blank value leaves the settlement form unset.
        if (StringUtils.isNotBlank(valor)) {
            final FormaLiquidacao formaLiquidacao = new FormaLiquidacao();
            formaLiquidacao.setCodigoExterno(valor);
            registro.setFormaLiquidacao(formaLiquidacao);
        }
    }

    /**
     * Processar campo nota.
     * 
     * @param registro
     *            the registro
     * @param valor
     *            the valor
     * @throws ParseException
     *             the parse exception
     */
    private void processarCampoNota(final RegistroImportacao registro, final String valor) throws ParseException {
        if (StringUtils.isNotBlank(valor)) {
            // The note must parse as a whole number. Decimal points or separators make
            // Long.valueOf throw.
            registro.setNumeroNota(Long.valueOf(valor));
        }
    }

    /**
     * Processar campo valor.
     * 
     * @param registro
     *            the registro
     * @param valor
     *            the valor
     * @throws ParseException
     *             the parse exception
     */
    private void processarCampoValor(final RegistroImportacao registro, final String valor) throws ParseException {
        if (StringUtils.isNotBlank(valor)) {
            // A decimal comma becomes a dot, so "1234,56" is read as 1234.56. A value with
            // thousands separators, such as "1.234,56", becomes "1.234.56", which BigDecimal
            // rejects.
            final String novoValor = valor.replace(",", ".");
            registro.setValorMovimento(new BigDecimal(novoValor));
        }
    }

    /**
     * Processar campo cotas.
     * 
     * @param registro
     *            the registro
     * @param valor
     *            the valor
     * @throws ParseException
     *             the parse exception
     */
    private void processarCampoCotas(final RegistroImportacao registro, final String valor) throws ParseException {
        if (StringUtils.isNotBlank(valor)) {
            // A decimal comma becomes a dot, so "10,5" is read as 10.5 shares. Text with more than
            // one separator is rejected by BigDecimal.
            final String novoValor = valor.replace(",", ".");
            registro.setQuantidadeCotas(new BigDecimal(novoValor));
        }
    }

    /**
     * Processar campo tipo movimento.
     * 
     * @param registro
     *            the registro
     * @param valor
     *            the valor
     */
    private void processarCampoTipoMovimento(final RegistroImportacao registro, final String valor) {
        // A blank value leaves the movement type unset. Any other text is taken as the code
        // without checking it.
        if (StringUtils.isNotBlank(valor)) {

            final TipoMovimento tipoMovimento = new TipoMovimento();
            tipoMovimento.setCodigo(valor);
            registro.setTipoMovimento(tipoMovimento);
        }
    }

    /**
     * Processar campo padrao.
     * 
     * @param registro
     *            the registro
     * @param valor
     *            the valor
     */
    private void processarCampoPadrao(final RegistroImportacao registro, final String valor) {
        // A blank value leaves the pattern unset. Any other text is stored as given.
        if (StringUtils.isNotBlank(valor)) {
            registro.setPadrao(valor);

        }
    }

    /**
     * Processar campo cotista.
     * 
     * @param registro
     *            the registro
     * @param valor
     *            the valor
     */
    private void processarCampoCotista(final RegistroImportacao registro, final String valor) {
        // A blank value leaves the shareholder unset. The text is kept as the external identifier.
        if (StringUtils.isNotBlank(valor)) {
            final Cotista cotista = new Cotista();
            cotista.setIdCotistaExterno(valor);
            registro.setCotista(cotista);
        }
    }

    /**
     * Processar campo fundo.
     * 
     * @param registro
     *            the registro
     * @param valor
     *            the valor
     */
    private void processarCampoFundo(final RegistroImportacao registro, final String valor) {
        // The fund code is the only field here that is mandatory. A blank value fails the whole
        // line.
        if (StringUtils.isBlank(valor)) {
            throw new MovimentacaoException("Campo Código do Fundo não pode ser vazio.");
        }
        final Fundo fundo = new Fundo();
        fundo.setIdFundoExterno(valor);
        registro.setFundo(fundo);
    }

    /**
     * Processar campo data.
     * 
     * @param registro
     *            the registro
     * @param valor
     *            the valor
     */
    private void processarCampoData(final RegistroImportacao registro, final String valor) throws ParseException {
        // The parse is lenient and reads only a leading date. A day past the end of its month
        // rolls into the next month, and text after the year is ignored. An empty or null value
        // throws.
        final DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        registro.setDataMovimento(dateFormat.parse(valor));
    }

    /**
     * Processar campo valor cota movimento. O campo e ignorado na importacao.
     * 
     * @param registro
     *            the registro
     * @param valor
     *            the valor
     */
    private void processarCampoValorCotaMovimento(final RegistroImportacao registro, final String valor) throws ParseException {
    }

    @Override
    public boolean validarCpfAutorizante(final String valor, final Integer idEmpresa) {
        // The check is delegated entirely to the DAO for the given company.
        return this.importacaoDAO.validarCpfAutorizante(valor, idEmpresa);
    }

    /**
     * Sets the log manager.
     * 
     * @param pLogManager
     *            the new log manager
     */
    public void setLogManager(final ILogManager pLogManager) {
        this.logManager = pLogManager;
    }

    /**
     * Sets the importacao DAO.
     * 
     * @param pImportacaoDAO
     *            the new importacao DAO
     */
    public void setImportacaoDAO(final IImportacaoDAO pImportacaoDAO) {
        this.importacaoDAO = pImportacaoDAO;
    }

    /**
     * Sets the task executor.
     * 
     * @param pTaskExecutor
     *            the new task executor
     */
    public void setTaskExecutor(final TaskExecutor pTaskExecutor) {
        this.taskExecutor = pTaskExecutor;
    }

    /**
     * Sets the importacao web services.
     * 
     * @param pImportacaoWebServices
     *            the new importacao web services
     */
    public void setImportacaoWebServices(final IImportacaoWebServices pImportacaoWebServices) {
        this.importacaoWebServices = pImportacaoWebServices;
    }
}
