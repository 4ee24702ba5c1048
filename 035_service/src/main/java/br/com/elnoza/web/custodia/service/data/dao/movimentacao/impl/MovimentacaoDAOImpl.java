/*
 * Persists and reads fund quota movements, blocks and conference pendencies by calling named
 * stored procedures, one per operation, with Spring's MapSqlParameterSource as input. Write
 * methods build their parameters through private preencher/obter helpers, run the procedure from
 * criarChamadaProcedureLegado, pass the call result through obterResultado, and reject a row whose
 * retorno code signals failure by logging it and throwing MovimentacaoDAOException with the row's
 * MSG. Two operations then run a second procedure from criarChamadaProcedureNegocio for the
 * conference pendency, and only after the first call passed. Read methods turn each result row
 * into beans, defaulting absent amounts to zero and trimming text columns.
 */
package br.com.elnoza.web.custodia.service.data.dao.movimentacao.impl;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cnpj;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Conta;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cpf;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Pessoa;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.PessoaFisica;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.TipoPessoa;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.empresa.bean.PessoaJuridica;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Administrador;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.EmpresaFundos;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.PosicaoCotistaFundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.PosicaoFundo;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.Bloqueio;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.CodigoConferencia;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.CriterioResgate;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.FormaBloqueio;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.Movimento;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.MovimentoConferencia;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.PosicaoNota;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoBloqueio;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoClearing;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoFuncao;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoLiquidacao;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoMovimento;
import br.com.elnoza.web.custodia.service.business.movimentacao.exception.MovimentacaoDAOException;
import br.com.elnoza.web.custodia.service.data.dao.SpringJDBCBase;
import br.com.elnoza.web.custodia.service.data.dao.movimentacao.IMovimentacaoDAO;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;

/**
 * Holds only static constants: the parameter and column names shared by several procedures, and
 * the qualified name of every procedure called. The members criarChamadaProcedureLegado,
 * criarChamadaProcedureNegocio, obterResultado and logManager are inherited rather than declared
 * here.
 */
public class MovimentacaoDAOImpl extends SpringJDBCBase implements IMovimentacaoDAO {
	
	/** Constante QT_COTAS. */
	private static final String QT_COTAS = "QT_COTAS";
	
	/** Constante CD_COTISTA_LEGADO. */
	private static final String CD_COTISTA_LEGADO = "cd_cotista";
	
	/** Constante CD_FUNDO_LEGADO. */
	private static final String CD_FUNDO_LEGADO = "cd_fundo";
	
	/** Constante C_CONTA. */
	private static final String C_CONTA = "cConta";
	
	/** Constante C_AGENCIA. */
	private static final String C_AGENCIA = "cAgencia";
	
	/** Constante I_BANCO. */
	private static final String I_BANCO = "iBanco";
	
	/** Constante ID_NOTA_DIGITADA. */
	private static final String ID_NOTA_DIGITADA = "idNotaDigitada";
	
	/** Constante D_DT_DIGITACAO. */
	private static final String D_DT_DIGITACAO = "dDtDigitacao";
	
	/** Constante C_CODIGO_CLEARING. */
	private static final String C_CODIGO_CLEARING = "cCodigoClearing";
	
	/** Constante C_DESCRICAO. */
	private static final String C_DESCRICAO = "cDescricao";
	
	/** Constante C_CODIGO_USUARIO. */
	private static final String C_CODIGO_USUARIO = "cCodigoUsuario";
	
	/** Constante D_DT_LQD_FINANCEIRA. */
	private static final String D_DT_LQD_FINANCEIRA = "dDtLqdFinanceira";
	
	/** Constante C_CRITERIO_RESGATE. */
	private static final String C_CRITERIO_RESGATE = "cCriterioResgate";
	
	/** Constante D_DT_LQD_FISICA. */
	private static final String D_DT_LQD_FISICA = "dDtLqdFisica";
	
	/** Constante D_DT_MOVIMENTO. */
	private static final String D_DT_MOVIMENTO = "dDtMovimento";
	
	/** Constante C_CODIGO_LIQUIDACAO. */
	private static final String C_CODIGO_LIQUIDACAO = "cCodigoLiquidacao";

	/** Constante C_TIPO_MOVIMENTO. */
	private static final String C_TIPO_MOVIMENTO = "cTipoMovimento";
	
	/** Constante ID_NOTA. */
	private static final String ID_NOTA = "idNota";

	/** Constante MSG. */
	private static final String MSG = "MSG";	
	
	/** Constante RETORNO. */
	private static final String RETORNO = "retorno";

	/** Constante PROC_INS_MOVIMENTO_APLICACAO. */
	private static final String PROC_INS_MOVIMENTO_APLICACAO = "webproprietaria.pInsMovimento01";

	/** Constante PROC_INS_MOVIMENTO_APLICACAO_AGENDADO. */
	private static final String PROC_INS_MOVIMENTO_APLICACAO_AGENDADO = "webproprietaria.pInsMovimentoAgendado01";
	
	/** Constante PROC_INS_MOVIMENTO_FEITO_CONFERIDO. */
	private static final String PROC_INS_MOVIMENTO_FEITO_CONFERIDO = "webproprietaria.pInsMovimentoFeitoConferido01";

	/** Constante PROC_INS_MOVIMENTO_RESGATE. */
	private static final String PROC_INS_MOVIMENTO_RESGATE = "webproprietaria.pInsMovimentoResgate01";

	/** Constante PROC_INS_MOVIMENTO_RESGATE_NOTA. */
	private static final String PROC_INS_MOVIMENTO_RESGATE_NOTA = "webproprietaria.pInsMovimentoResgateNota01";
	
	/** Constante PROC_INS_MOVIMENTO_RESGATE_TOTAL. */
	private static final String PROC_INS_MOVIMENTO_RESGATE_TOTAL = "webproprietaria.pInsMovimentoRT01";
	
	/** Constante PROC_INS_MOVIMENTO_RESGATE_TOTAL_NOTA. */
	private static final String PROC_INS_MOVIMENTO_RESGATE_TOTAL_NOTA = "webproprietaria.pInsMovimentoNT01";
	
	/** Constante PROC_INS_MOVIMENTO_RESGATE_AGENDADO. */
	private static final String PROC_INS_MOVIMENTO_RESGATE_AGENDADO = "webproprietaria.pInsMovimentoResgateAgendado01";
	
	/** Constante PROC_INS_MOVIMENTO_RESGATE_AGENDADO_NOTA. */
	private static final String PROC_INS_MOVIMENTO_RESGATE_AGENDADO_NOTA = "webproprietaria.pInsMovimentoResgateAgendadoNota01";

	/** Constante PROC_SEL_COTAS_BLOQUEADAS. */
	private static final String PROC_SEL_COTAS_BLOQUEADAS = "webproprietaria.pSelCotasBloqueadas01";
	
	/** Constante PROC_SEL_COTAS_BLOQUEADAS_MULTIPLUS. */
	private static final String PROC_SEL_COTAS_BLOQUEADAS_MULTIPLUS = "webproprietaria.pSelCotasBloqueadas02";
	
	/** Constante PROC_POSICAO_BLOQUEADAS. */
	private static final String PROC_POSICAO_BLOQUEADAS = "webproprietaria.pSelPosicaoBloqueioCotistaFundo01";
	
	/** Constante PROC_GERAR_ID_NOTA. */
	private static final String PROC_GERAR_ID_NOTA = "webproprietaria.pGeraNumeroNota01";
	
	/** Constante PROC_EXISTE_RESGATE_TOTAL. */
	private static final String PROC_EXISTE_RESGATE_TOTAL = "webproprietaria.pSelRTAgendado01";
	
	/** Constante PROC_MOVIMENTACAO_BLOQUEIO. */
	private static final String PROC_MOVIMENTACAO_BLOQUEIO = "webproprietaria.pSelMovimentacaoBloqueio01";
	
	/** Constante PROC_SEL_OBTER_MOVIMENTO. */
	private static final String PROC_SEL_OBTER_MOVIMENTO = "webproprietaria.pSelObterDadosMovimento01";
	
	/** Constante PROC_DEL_MOVIMENTO_AGENDADO. */
	private static final String PROC_DEL_MOVIMENTO_AGENDADO = "webproprietaria.pDelMovimentoAgendado01";
	
	/** Constante PROC_DEL_MOVIMENTO_AGENDADO_FEITO_CONFERIDO. */
	private static final String PROC_DEL_MOVIMENTO_AGENDADO_FEITO_CONFERIDO = "webproprietaria.pDelMovimentoFeitoConferido01";

	/** Constante PROC_ALT_MOVIMENTO_AGENDADO. */
	private static final String PROC_ALT_MOVIMENTO_AGENDADO = "webproprietaria.pAltMovimentoAgendado01";

	/** Constante PROC_MOVIMENTACAO_PERIODO. */
	private static final String PROC_MOVIMENTACAO_PERIODO = "webproprietaria.pSelMovimentacaoPeriodo01";
	
	/** Constante PROC_INSERIR_PENDENCIA_CONFERENCIA. */
    private static final String PROC_INSERIR_PENDENCIA_CONFERENCIA = "conferencia.pInsPendConferenciMovto01";
	
	/** Constante PROC_UPDATE_PENDENCIA_CONFERENCIA. */
	private static final String PROC_UPDATE_PENDENCIA_CONFERENCIA = "conferencia.pUpdtPendConferenciMovto01";

	/** Constante PROC_UPDATE_MOVIMENTO. */
	private static final String PROC_UPDATE_MOVIMENTO = "webproprietaria.pUpdtMovto01";

	/** Constante PROC_DEL_MOVIMENTO. */
	private static final String PROC_DEL_MOVIMENTO = "webproprietaria.pDelMovimento01";	

	/** Constante PROC_SEL_OBTER_MOV_ORIG_PENDENCIA_CONFERENCIA. */
	private static final String PROC_SEL_OBTER_MOV_ORIG_PENDENCIA_CONFERENCIA = "conferencia.pSelObterMovOrigPendencia01";
	
	/** Constante PROC_VERIFICAR_DUPLICIDADE_MOVIMENTO. */
	private static final String PROC_VERIFICAR_DUPLICIDADE_MOVIMENTO = "webproprietaria.pVerificarDuplicidadeMovimento01";

	/** Constante PROC_VERIFICAR_RL_MAIOR_NOVENTA_POR_CENTO. */
	private static final String PROC_VERIFICAR_RL_MAIOR_NOVENTA_POR_CENTO = "webproprietaria.pVerificarSaldoResgateLiquido01";
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * br.com.elnoza.web.custodia.service.data.dao.movimentacao.IMovimentacaoDAO
	 * #inserirMovimentoAplicacaoAgendado(br.com.elnoza.web.custodia.service.business.
	 * movimentacao.bean.Movimento)
	 */
	@Override
	public void inserirMovimentoAplicacaoAgendado(Movimento movimento) {
		// Inserts through the agendado application procedure, with parameters from
		// preencherDadosAplicacao but without the valorCota and valorCotaPrePfee entries that
		// inserirMovimentoAplicacao adds. Every returned row is checked in order, and the first
		// with a non-zero retorno leaves the method through MovimentacaoDAOException, so later
		// rows are not looked at.
		int retorno = 0;
		MapSqlParameterSource entrada = preencherDadosAplicacao(movimento);

		// retorno and MSG are read by column name, and zero means success. An empty result list
		// raises nothing, so it counts as success.
		List<Map<String, Object>> linhas = obterResultado(super.criarChamadaProcedureLegado(PROC_INS_MOVIMENTO_APLICACAO_AGENDADO).execute(entrada));
		for (Map<String, Object> linha : linhas) {
			retorno = (Integer) linha.get(RETORNO);
			String mensagem = (String) linha.get(MSG);
			if (retorno != 0) {
				logManager.info(this, "Erro no cadastro do movimento. Code:" + retorno + " Message:" + mensagem);
				throw new MovimentacaoDAOException(mensagem, String.valueOf(retorno));
			}
		}
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * br.com.elnoza.web.custodia.service.data.dao.movimentacao.IMovimentacaoDAO
	 * #inserirMovimentoFeitoConferido(br.com.elnoza.web.custodia.service.business.
	 * movimentacao.bean.MovimentoConferencia)
	 */
	@Override
	public void inserirMovimentoFeitoConferido(MovimentoConferencia movimento) {
		// Two-step insert: first the movement row through the feito-conferido procedure, then a
		// conference pendency through the business procedure. The second step runs only if no row
		// of the first reported a non-zero retorno, because the throw leaves the method. If the
		// second step fails, the first insert has already been executed and this method issues no
		// compensating call.
		int retorno = 0;
		MapSqlParameterSource entrada = preencherDadosMovimentoFeitoConferido(movimento);

		List<Map<String, Object>> linhas = obterResultado(super.criarChamadaProcedureLegado(PROC_INS_MOVIMENTO_FEITO_CONFERIDO).execute(entrada));
		for (Map<String, Object> linha : linhas) {
			retorno = (Integer) linha.get(RETORNO);
			String mensagem = (String) linha.get(MSG);
			if (retorno != 0) {
				logManager.info(this, "Erro no cadastro do movimento. Code:" + retorno + " Message:" + mensagem);
				throw new MovimentacaoDAOException(mensagem, String.valueOf(retorno));
			}
		}
		
		// The pendency is keyed by the function type code and this movement's idNota.
		// cNotaAplicOrigeSistExter carries the referenced movement's idNota, or null when the bean
		// references no movement, so getTipoFuncao() must be set but getMovimentoReferenciado()
		// may be null.
		entrada = new MapSqlParameterSource()
		.addValue("cTpoPendConfe", movimento.getTipoFuncao().getCodigo())
		.addValue("cNotaAplicFundoSistExter", movimento.getIdNota())
		.addValue("cNotaAplicOrigeSistExter", 
				(movimento.getMovimentoReferenciado() != null ?
						movimento.getMovimentoReferenciado().getIdNota() : null));
		
		// The pendency procedure is named under conferencia rather than webproprietaria and is
		// called through criarChamadaProcedureNegocio. Its rows get the same non-zero retorno
		// check as the first step.
		linhas = obterResultado(super.criarChamadaProcedureNegocio(PROC_INSERIR_PENDENCIA_CONFERENCIA).execute(entrada));
		for (Map<String, Object> linha : linhas) {
			retorno = (Integer) linha.get(RETORNO);
			String mensagem = (String) linha.get(MSG);
			if (retorno != 0) {
				logManager.info(this, "Erro no cadastro do movimento. Code:" + retorno + " Message:" + mensagem);
				throw new MovimentacaoDAOException(mensagem, String.valueOf(retorno));
			}
		}
	}	
	
	/**
	 * Preencher dados movimento feito conferido.
	 * 
	 * @param movimento
	 *            the movimento
	 * @return the map sql parameter source
	 */
	private MapSqlParameterSource preencherDadosMovimentoFeitoConferido(MovimentoConferencia movimento) {
		// Builds the full parameter set for the feito-conferido insert. It differs from
		// preencherDadosAplicacao in carrying the bean's criterio de resgate (null when absent),
		// its typed quota quantity and its idNotaDigitada, and in sending no penaltyLiberado.
		// cotista, movimentoPadrao, fundo, tipoMovimento, tipoLiquidacao and codigoClearing are
		// dereferenced without checks, so each must be set. usuarioDigitador may be null, and
		// cCodigoUsuario is then bound as null.
		MapSqlParameterSource entrada = new MapSqlParameterSource().addValue(ID_NOTA, movimento.getIdNota())
				.addValue("cCodigoCotista", movimento.getCotista().getIdCotistaExterno())
				.addValue("cMovimentoPadrao", movimento.getMovimentoPadrao().getCodigo())
				.addValue("cCodigoFundo", movimento.getFundo().getIdFundoExterno())
				.addValue("cTipoMovimento", movimento.getTipoMovimento().getCodigo())
				.addValue("cCodigoLiquidacao", movimento.getTipoLiquidacao().getCodigoExterno())
				.addValue(D_DT_MOVIMENTO, movimento.getDataMovimento())
				.addValue(D_DT_LQD_FISICA, movimento.getDataLiquidacaoFisica())
				.addValue(C_CRITERIO_RESGATE, movimento.getCriterioResgate() != null ? movimento.getCriterioResgate().getCodigo() : null)
				.addValue(D_DT_LQD_FINANCEIRA, movimento.getDataLiquidacaoFinanceira())
				.addValue("fQtCotasDigitadas", movimento.getQuantidadeDeCotasDigitada() != null ? movimento.getQuantidadeDeCotasDigitada() : null)
				.addValue("fValorMovimento", movimento.getValorDigitado())
				.addValue(C_CODIGO_USUARIO, 
						(movimento.getUsuarioDigitador() == null ? null : movimento.getUsuarioDigitador().getNumero()))
				.addValue(C_DESCRICAO, movimento.getMensagem())
				.addValue(C_CODIGO_CLEARING, movimento.getCodigoClearing().getCodigo())
				.addValue(D_DT_DIGITACAO, movimento.getDataDigitacao())
				.addValue(ID_NOTA_DIGITADA, movimento.getIdNotaDigitada());
		// Bank data is all-or-nothing: with no Conta, iBanco, cAgencia and cConta are still bound
		// as null, so the procedure receives all three parameters in both cases.
		if (movimento.getConta() == null) { 
			entrada.addValue(I_BANCO, null)
			.addValue(C_AGENCIA, null)
			.addValue(C_CONTA, null);
		}
		else {
			entrada.addValue(I_BANCO, movimento.getConta().getBanco())
			.addValue(C_AGENCIA, movimento.getConta().getAgencia())
			.addValue(C_CONTA, movimento.getConta().getConta());			
		}
		return entrada;
	}		

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * br.com.elnoza.web.custodia.service.data.dao.movimentacao.IMovimentacaoDAO
	 * #inserirMovimentoAplicacao(br.com.elnoza.web.custodia.service.business.
	 * movimentacao.bean.Movimento)
	 */
	@Override
	public void inserirMovimentoAplicacao(Movimento movimento) {
		// Unlike the agendado variant, this method adds valorCota and valorCotaPrePfee, both
		// derived from the fund's first PosicaoFundo entry, before calling the immediate
		// application procedure.
		int retorno = 0;
		BigDecimal valorCota = BigDecimal.ZERO;
		BigDecimal valorCotaPrePfee = BigDecimal.ZERO;
		// With an empty position list both extras stay BigDecimal.ZERO and no division happens.
		// Only element 0 is read; later positions play no part.
		if(movimento.getFundo().getPosicaoFundo().size() > 0){
			valorCotaPrePfee = movimento.getFundo().getPosicaoFundo().get(0).getValorCotaPrePfee();
			// divide(divisor, RoundingMode) keeps the scale of valorDigitado. For example, 1000.00
			// divided by a valorCotaPrePfee of 3.000000 gives 333.33 (333.333… rounded half-even
			// to two places). A zero valorCotaPrePfee makes divide throw ArithmeticException.
			valorCota = movimento.getValorDigitado().divide(valorCotaPrePfee, RoundingMode.HALF_EVEN);
		}
		MapSqlParameterSource entrada = preencherDadosAplicacao(movimento);
		// These two entries are added on top of the shared application parameters and are the only
		// difference from the map sent by inserirMovimentoAplicacaoAgendado.
		entrada.addValue("valorCota", valorCota).addValue("valorCotaPrePfee", valorCotaPrePfee);
		

		List<Map<String, Object>> linhas = obterResultado(super.criarChamadaProcedureLegado(PROC_INS_MOVIMENTO_APLICACAO).execute(entrada));
		for (Map<String, Object> linha : linhas) {
			retorno = (Integer) linha.get(RETORNO);
			String mensagem = (String) linha.get(MSG);
			if (retorno != 0) {
				logManager.info(this, "Erro no cadastro do movimento. Code:" + retorno + " Message:" + mensagem);
				throw new MovimentacaoDAOException(mensagem, String.valueOf(retorno));
			}
		}
	}

	/**
	 * Preencher dados aplicacao.
	 * 
	 * @param movimento
	 *            the movimento
	 * @return the map sql parameter source
	 */
	private MapSqlParameterSource preencherDadosAplicacao(Movimento movimento) {
		
        // Shared by the immediate, scheduled and edit flows for applications. Redemption-only
        // inputs are fixed: cCriterioResgate and idNotaDigitada are bound as null whatever the
        // bean holds, and fQtCotasDigitadas gets a constant instead of the bean's quantity.
        // codigoClearing and usuarioDigitador may be null. cotista, movimentoPadrao, fundo,
        // tipoMovimento and tipoLiquidacao must be set.
        MapSqlParameterSource entrada = new MapSqlParameterSource()
                .addValue(ID_NOTA, movimento.getIdNota())
                .addValue("cCodigoCotista", movimento.getCotista().getIdCotistaExterno())
                .addValue("cMovimentoPadrao", movimento.getMovimentoPadrao().getCodigo())
                .addValue("cCodigoFundo", movimento.getFundo().getIdFundoExterno())
                .addValue(C_TIPO_MOVIMENTO, movimento.getTipoMovimento().getCodigo())
                .addValue(C_CODIGO_LIQUIDACAO, movimento.getTipoLiquidacao().getCodigoExterno())
                .addValue(D_DT_MOVIMENTO, movimento.getDataMovimento())
                .addValue(D_DT_LQD_FISICA, movimento.getDataLiquidacaoFisica())
                .addValue(C_CRITERIO_RESGATE, null)
                .addValue(D_DT_LQD_FINANCEIRA, movimento.getDataLiquidacaoFinanceira())
                .addValue("fQtCotasDigitadas", "")
                .addValue("fValorMovimento", movimento.getValorDigitado())
                .addValue(C_CODIGO_USUARIO,
                          (movimento.getUsuarioDigitador() == null ? null : movimento.getUsuarioDigitador().getNumero()))
                .addValue(C_DESCRICAO, movimento.getMensagem())
                .addValue(C_CODIGO_CLEARING, 
                         (movimento.getCodigoClearing() == null ? null : movimento.getCodigoClearing().getCodigo()))
                .addValue(D_DT_DIGITACAO, movimento.getDataDigitacao())
                .addValue(ID_NOTA_DIGITADA, null);
		
        // Same null-bound bank trio as in the other builders.
        if (movimento.getConta() == null) { 
			entrada.addValue(I_BANCO, null)
			.addValue(C_AGENCIA, null)
			.addValue(C_CONTA, null);
		}
		else {
			entrada.addValue(I_BANCO, movimento.getConta().getBanco())
			.addValue(C_AGENCIA, movimento.getConta().getAgencia())
			.addValue(C_CONTA, movimento.getConta().getConta());			
		}		
		
        // penaltyLiberado is S only when the fund has a FundoParametro whose getPenaltyFee() is
        // true. A missing FundoParametro and a false flag both send N.
        if(movimento.getFundo().getFundoParametro() != null) {
            if(movimento.getFundo().getFundoParametro().getPenaltyFee()){
                entrada.addValue("penaltyLiberado", "S");
            }
            else {
                entrada.addValue("penaltyLiberado", "N");
            }      
        }
        else {
            entrada.addValue("penaltyLiberado", "N");
        }
		return entrada;
	}

	/**
	 * Preencher dados resgate.
	 * 
	 * @param movimento
	 *            the movimento
	 * @return the map sql parameter source
	 */
	private MapSqlParameterSource preencherDadosResgate(Movimento movimento) {
		// Parameters for the partial-redemption inserts. Its keys differ from
		// preencherDadosAplicacao's for the same data (cdFundoEntrada, idNotaResgate, qtdCotas and
		// valor instead of cCodigoFundo, idNota, fQtCotasDigitadas and fValorMovimento). Both the
		// typed quantity and the typed value are passed. The criterion and bank data are added
		// afterwards with null fallbacks. codigoClearing is dereferenced unconditionally and must
		// be set.
		MapSqlParameterSource entrada = new MapSqlParameterSource()
		.addValue("cCodigoCotista", movimento.getCotista().getIdCotistaExterno())
		.addValue("cdFundoEntrada", movimento.getFundo().getIdFundoExterno())
		.addValue(C_CODIGO_LIQUIDACAO, movimento.getTipoLiquidacao().getCodigoExterno())
		.addValue(D_DT_MOVIMENTO, movimento.getDataMovimento())
		.addValue(D_DT_DIGITACAO, movimento.getDataDigitacao())
		.addValue(C_CODIGO_USUARIO, 
				(movimento.getUsuarioDigitador() == null ? null : movimento.getUsuarioDigitador().getNumero()))
		.addValue(C_DESCRICAO, movimento.getMensagem())
		.addValue(C_CODIGO_CLEARING, movimento.getCodigoClearing().getCodigo())
		.addValue(D_DT_LQD_FISICA, movimento.getDataLiquidacaoFisica())
		.addValue(D_DT_LQD_FINANCEIRA, movimento.getDataLiquidacaoFinanceira())
		.addValue("idNotaResgate", movimento.getIdNota())
		.addValue(C_TIPO_MOVIMENTO, movimento.getTipoMovimento().getCodigo())
		.addValue("qtdCotas", movimento.getQuantidadeDeCotasDigitada())
		.addValue("valor", movimento.getValorDigitado());
		// A null CriterioResgate is sent as null here, whereas
		// obterParametrosEntradaResgateAgendado replaces it with MENOR_IMPOSTO.
		if (movimento.getCriterioResgate() == null) {
			entrada.addValue(C_CRITERIO_RESGATE, null);
		}
		else {
			entrada.addValue(C_CRITERIO_RESGATE, movimento.getCriterioResgate().getCodigo());
		}
		if (movimento.getConta() == null) {
			entrada.addValue(I_BANCO, null)
			.addValue(C_AGENCIA, null)
			.addValue(C_CONTA, null);			
		}
		else {
			entrada.addValue(I_BANCO, movimento.getConta().getBanco())
			.addValue(C_AGENCIA, movimento.getConta().getAgencia())
			.addValue(C_CONTA, movimento.getConta().getConta());
		}
		return entrada;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * br.com.elnoza.web.custodia.service.data.dao.movimentacao.IMovimentacaoDAO
	 * #inserirMovimentoResgate(br.com.elnoza.web.custodia.service.business.
	 * movimentacao.bean.Movimento, java.lang.Long)
	 */
	@Override
	public void inserirMovimentoResgate(Movimento movimento, Long idNotaResgatada) {
		// Redemption tied to a given application note. It sends the same parameters as the other
		// overload plus idNotaDigitada set to idNotaResgatada, and calls the Nota procedure. A
		// null idNotaResgatada is bound as null; it is not rerouted to the overload without a
		// note.
		int retorno = 0;
		MapSqlParameterSource entrada = preencherDadosResgate(movimento);
		entrada.addValue(ID_NOTA_DIGITADA, idNotaResgatada);

		List<Map<String, Object>> linhas = obterResultado(super.criarChamadaProcedureLegado(PROC_INS_MOVIMENTO_RESGATE_NOTA).execute(entrada));
		for (Map<String, Object> linha : linhas) {
			retorno = (Integer) linha.get(RETORNO);
			String mensagem = (String) linha.get(MSG);
			if (retorno != 0) {
				logManager.info(this, "Erro no cadastro do movimento. Code:" + retorno + " Message:" + mensagem);
				throw new MovimentacaoDAOException(mensagem, String.valueOf(retorno));
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * br.com.elnoza.web.custodia.service.data.dao.movimentacao.IMovimentacaoDAO
	 * #inserirMovimentoResgate(br.com.elnoza.web.custodia.service.business.
	 * movimentacao.bean.Movimento)
	 */
	@Override
	public void inserirMovimentoResgate(Movimento movimento) {
		// Redemption without a target note. It calls the plain resgate procedure, whose map has no
		// idNotaDigitada key at all.
		int retorno = 0;
		MapSqlParameterSource entrada = preencherDadosResgate(movimento);
		List<Map<String, Object>> linhas = obterResultado(super.criarChamadaProcedureLegado(PROC_INS_MOVIMENTO_RESGATE).execute(entrada));
		for (Map<String, Object> linha : linhas) {
			retorno = (Integer) linha.get(RETORNO);
			String mensagem = (String) linha.get(MSG);
			if (retorno != 0) {
				logManager.info(this, "Erro no cadastro do movimento. Code:" + retorno + " Message:" + mensagem);
				throw new MovimentacaoDAOException(mensagem, String.valueOf(retorno));
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * br.com.elnoza.web.custodia.service.data.dao.movimentacao.IMovimentacaoDAO
	 * #inserirMovimentoResgateTotal(br.com.elnoza.web.custodia.service.business.
	 * movimentacao.bean.Movimento)
	 */
	@Override
	public void inserirMovimentoResgateTotal(Movimento pMovimento) {
		// Total redemption uses the base builder, which has no quantity, value or criterion. Only
		// the first result row is checked, and a null or empty result is accepted as success.
		MapSqlParameterSource entrada = obterParametrosEntradaResgateTotal(pMovimento);		
		
		List<Map<String, Object>> linhas = obterResultado(super.criarChamadaProcedureLegado(PROC_INS_MOVIMENTO_RESGATE_TOTAL).execute(entrada));
		if(linhas != null && !linhas.isEmpty()) {
			int retorno = (Integer) linhas.get(0).get(RETORNO);
			String mensagem = (String) linhas.get(0).get(MSG);
			if (retorno != 0) {
				logManager.info(this, "Erro no cadastro do movimento. Code:" + retorno + " Message:" + mensagem);
				throw new MovimentacaoDAOException(mensagem, String.valueOf(retorno));
			}			
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * br.com.elnoza.web.custodia.service.data.dao.movimentacao.IMovimentacaoDAO
	 * #inserirMovimentoResgateTotal(br.com.elnoza.web.custodia.service.business.
	 * movimentacao.bean.Movimento, java.lang.Long)
	 */
	@Override
	public void inserirMovimentoResgateTotal(Movimento pMovimento, Long idNotaResgate) {
		// Note-bound total redemption: adds the application note as idNotaDigitada and calls the
		// NT procedure instead of the RT one.
		MapSqlParameterSource entrada = obterParametrosEntradaResgateTotal(pMovimento);		
		entrada.addValue(ID_NOTA_DIGITADA, idNotaResgate);
		entrada.addValue("idNotaResgate", pMovimento.getIdNota());
		
		List<Map<String, Object>> linhas = obterResultado(super.criarChamadaProcedureLegado(PROC_INS_MOVIMENTO_RESGATE_TOTAL_NOTA).execute(entrada));
		if(linhas != null && !linhas.isEmpty()) {
			int retorno = (Integer) linhas.get(0).get(RETORNO);
			String mensagem = (String) linhas.get(0).get(MSG);
			if (retorno != 0) {
				logManager.info(this, "Erro no cadastro do movimento. Code:" + retorno + " Message:" + mensagem);
				throw new MovimentacaoDAOException(mensagem, String.valueOf(retorno));
			}
		}		
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * br.com.elnoza.web.custodia.service.data.dao.movimentacao.IMovimentacaoDAO
	 * #inserirMovimentoResgateAgendado(br.com.elnoza.web.custodia.service.business.
	 * movimentacao.bean.Movimento, java.lang.Long)
	 */
	@Override
	public void inserirMovimentoResgateAgendado(Movimento pMovimento, Long idNotaResgatada) {
		// Scheduled redemption against a note: the agendado builder plus idNotaDigitada, with the
		// same first-row check as the total variants.
		MapSqlParameterSource entrada = obterParametrosEntradaResgateAgendado(pMovimento);
		entrada.addValue(ID_NOTA_DIGITADA, idNotaResgatada);
		
		List<Map<String, Object>> linhas = obterResultado(super.criarChamadaProcedureLegado(PROC_INS_MOVIMENTO_RESGATE_AGENDADO_NOTA).execute(entrada));
		if(linhas != null && !linhas.isEmpty()) {
			int retorno = (Integer) linhas.get(0).get(RETORNO);
			String mensagem = (String) linhas.get(0).get(MSG);
			if (retorno != 0) {
				logManager.info(this, "Erro no cadastro do movimento. Code:" + retorno + " Message:" + mensagem);
				throw new MovimentacaoDAOException(mensagem, String.valueOf(retorno));
			}			
		}		
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * br.com.elnoza.web.custodia.service.data.dao.movimentacao.IMovimentacaoDAO
	 * #inserirMovimentoResgateAgendado(br.com.elnoza.web.custodia.service.business.
	 * movimentacao.bean.Movimento)
	 */
	@Override
	public void inserirMovimentoResgateAgendado(Movimento pMovimento) {
		// Scheduled redemption without a note; the map carries no idNotaDigitada entry.
		MapSqlParameterSource entrada = obterParametrosEntradaResgateAgendado(pMovimento);
		
		List<Map<String, Object>> linhas = obterResultado(super.criarChamadaProcedureLegado(PROC_INS_MOVIMENTO_RESGATE_AGENDADO).execute(entrada));
		if(linhas != null && !linhas.isEmpty()) {
			int retorno = (Integer) linhas.get(0).get(RETORNO);
			String mensagem = (String) linhas.get(0).get(MSG);
			if (retorno != 0) {
				logManager.info(this, "Erro no cadastro do movimento. Code:" + retorno + " Message:" + mensagem);
				throw new MovimentacaoDAOException(mensagem, String.valueOf(retorno));
			}			
		}		
	}	
	
	/**
	 * Obter parametros entrada resgate agendado.
	 * 
	 * @param movimento
	 *            the movimento
	 * @return the map sql parameter source
	 */
	private MapSqlParameterSource obterParametrosEntradaResgateAgendado(Movimento movimento) {
		// Extends the total-redemption map with the typed value and quantity, the movement type
		// under cTipo, the note id under idNota and the criterion under cCriterio. These keys
		// (valoDigitado, qtCotasDigitada, cTipo, cCriterio) are spelled differently from the
		// matching keys in preencherDadosResgate, so a parameter added here must use this family's
		// spelling.
		MapSqlParameterSource entrada = obterParametrosEntradaResgateTotal(movimento);
		entrada.addValue("valoDigitado", movimento.getValorDigitado());
		entrada.addValue("qtCotasDigitada", movimento.getQuantidadeDeCotasDigitada());
		entrada.addValue("cTipo", movimento.getTipoMovimento().getCodigo());
		entrada.addValue(ID_NOTA, movimento.getIdNota());		
		
		if (movimento.getCriterioResgate() == null) {
			// A redemption scheduled without a criterion is sent with
			// CriterioResgate.MENOR_IMPOSTO instead of null.
			entrada.addValue("cCriterio", CriterioResgate.MENOR_IMPOSTO.getCodigo());
		}
		else {
			entrada.addValue("cCriterio", movimento.getCriterioResgate().getCodigo());
		}
		
		return entrada;
	}	

	/**
	 * Obter parametros entrada resgate total.
	 * 
	 * @param movimento
	 *            the movimento
	 * @return the map sql parameter source
	 */
	private MapSqlParameterSource obterParametrosEntradaResgateTotal(Movimento movimento) {

		// Base map shared by the total and scheduled redemption calls. It identifies the note,
		// cotista and fundo under the Entrada-suffixed names, and adds liquidation, dates, user,
		// description, clearing and bank data. It carries no quantity or value; the scheduled
		// builder adds those. usuarioDigitador may be null, but codigoClearing may not.
		MapSqlParameterSource entrada = new MapSqlParameterSource()
				.addValue("idNotaResgate", movimento.getIdNota())
				.addValue("cdCotistaEntrada", movimento.getCotista().getIdCotistaExterno())
				.addValue("cdFundoEntrada", movimento.getFundo().getIdFundoExterno())
				.addValue(C_CODIGO_LIQUIDACAO, movimento.getTipoLiquidacao().getCodigoExterno())
				.addValue(D_DT_MOVIMENTO, movimento.getDataMovimento())
				.addValue(D_DT_DIGITACAO, movimento.getDataDigitacao())
				.addValue(
						C_CODIGO_USUARIO,
						(movimento.getUsuarioDigitador() == null ? null : movimento
								.getUsuarioDigitador().getNumero()))
				.addValue(C_DESCRICAO, movimento.getMensagem())
				.addValue(C_CODIGO_CLEARING, movimento.getCodigoClearing().getCodigo())
				.addValue(D_DT_LQD_FISICA, movimento.getDataLiquidacaoFisica())
				.addValue(D_DT_LQD_FINANCEIRA, movimento.getDataLiquidacaoFinanceira());
		
		if (movimento.getConta() == null) {
			entrada.addValue(I_BANCO, null)
			       .addValue(C_AGENCIA, null)
			       .addValue(C_CONTA, null);			
		} else {
			entrada.addValue(I_BANCO, movimento.getConta().getBanco())
				   .addValue(C_AGENCIA, movimento.getConta().getAgencia())
				   .addValue(C_CONTA, movimento.getConta().getConta());
		}
		return entrada;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * br.com.elnoza.web.custodia.service.data.dao.movimentacao.IMovimentacaoDAO
	 * #obterBloqueio
	 */
	@Override
	public List<Bloqueio> obterBloqueio(
	        EmpresaFundos empresaAtivaSelecionada, 
	        Fundo fundo,
			Cotista cotista, 
			Date date) {
		// Filters by the company's external code, the fund, the cotista and the given date. Rows
		// go through the shared obterDadosBloqueio, so this method and obterBloqueios return beans
		// of identical shape.
		MapSqlParameterSource entrada = new MapSqlParameterSource()
		.addValue("cEmprWebCtdia", empresaAtivaSelecionada.getCodigoExterno())
		.addValue(CD_FUNDO_LEGADO, fundo.getIdFundoExterno())
		.addValue(CD_COTISTA_LEGADO, cotista.getIdCotistaExterno())
		.addValue("dtBloqueio", date);

		List<Map<String, Object>> linhas = obterResultado(super.criarChamadaProcedureLegado(PROC_SEL_COTAS_BLOQUEADAS).execute(entrada));
		List<Bloqueio> retorno = obterDadosBloqueio(linhas);

		return retorno;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * br.com.elnoza.web.custodia.service.data.dao.movimentacao.IMovimentacaoDAO
	 * #obterBloqueios
	 */
	@Override
	public List<Bloqueio> obterBloqueios(String xmlProc, Date date) {
		// Sends only the date and the caller's xmlProc string, bound unchanged as
		// parametrosAdicionais. The rows are mapped exactly like obterBloqueio's.
		MapSqlParameterSource entrada = new MapSqlParameterSource().addValue(
				"dtBloqueio", date).addValue("parametrosAdicionais", xmlProc);
		
		List<Map<String, Object>> linhas = obterResultado(super.criarChamadaProcedureLegado(PROC_SEL_COTAS_BLOQUEADAS_MULTIPLUS).execute(entrada));
		List<Bloqueio> retorno = obterDadosBloqueio(linhas);

		return retorno;
	}	

	/**
	 * Obter dados bloqueio.
	 * 
	 * @param linhas
	 *            the linhas
	 * @return the list< bloqueio>
	 */
	private List<Bloqueio> obterDadosBloqueio(List<Map<String, Object>> linhas) {
		// Converts each row into a Bloqueio with a stub Movimento (idNota only), a Cotista with
		// its Pessoa, and a Fundo with code, name and CNPJ. Required columns (ID_NOTA, CD_COTISTA,
		// the document numbers, CD_FUNDO, NM_FUNDO, CD_BLOQUEIO, CD_TIPO_BLOQUEIO) are cast or
		// trimmed without null checks. Optional amounts fall back to zero and optional texts stay
		// null. An empty row list yields an empty result.
		List<Bloqueio> retorno = new ArrayList<Bloqueio>();
		for (Map<String, Object> linha : linhas) {

			Bloqueio bloqueio = new Bloqueio();

			Movimento movimento = new Movimento();
			// ID_NOTA arrives as Integer and is widened with Long.valueOf.
			movimento.setIdNota(Long.valueOf((Integer) linha.get("ID_NOTA")));
			bloqueio.setMovimento(movimento);

			Cotista pCotista = new Cotista();
			pCotista.setIdCotistaExterno(((String) linha.get("CD_COTISTA")).trim());
			// Only an indicator that getTipoPessoa maps to JURIDICA builds a PessoaJuridica from
			// NO_CGC_COTISTA. Any other result falls to the PessoaFisica branch and reads NO_CPF.
			if (TipoPessoa.getTipoPessoa((String) linha.get("IC_FJ_PESSOA")) == TipoPessoa.JURIDICA) {
				PessoaJuridica pessoaJuridica = new PessoaJuridica();
				pessoaJuridica.setRazaoSocial((String) linha.get("NM_CLIENTE"));
				// Document numbers come back as BigDecimal. toPlainString avoids exponent
				// notation, so a value whose toString is 1.23E+4 is handed to Cnpj.valueOf as
				// 12300.
				pessoaJuridica.setCnpj(Cnpj.valueOf(((BigDecimal) linha.get("NO_CGC_COTISTA")).toPlainString()));
				pessoaJuridica.setTipoPessoa(TipoPessoa.JURIDICA);
				pCotista.setPessoa(pessoaJuridica);
			} else {
				PessoaFisica pessoaFisica = new PessoaFisica();
				pessoaFisica.setNome((String) linha.get("NM_CLIENTE"));
				pessoaFisica.setCpf(Cpf.valueOf(((BigDecimal) linha.get("NO_CPF")).toPlainString()));
				pessoaFisica.setTipoPessoa(TipoPessoa.FISICA);
				pCotista.setPessoa(pessoaFisica);
			}
			bloqueio.setCotista(pCotista);

			Fundo pFundo = new Fundo();
			// Fund code and name are trimmed, so CD_FUNDO and NM_FUNDO must be present, as must
			// NO_CGC_FUNDO.
			pFundo.setIdFundoExterno(((String) linha.get("CD_FUNDO")).trim());
			pFundo.setRazaoSocial(((String)linha.get("NM_FUNDO")).trim());
			pFundo.setCnpj(Cnpj.valueOf(((BigDecimal) linha.get("NO_CGC_FUNDO")).toPlainString()));
			bloqueio.setFundo(pFundo);

			bloqueio.setIdBloqueio((Integer) linha.get("ID_BLOQUEIO"));
			// FormaBloqueio and TipoBloqueio are looked up from trimmed codes, so both columns
			// must be present.
			bloqueio.setFormaBloqueio(FormaBloqueio.getFormaBloqueio(((String) linha.get("CD_BLOQUEIO")).trim()));
			bloqueio.setTipoBloqueio(TipoBloqueio.getTipoBloqueio(((String) linha.get("CD_TIPO_BLOQUEIO")).trim()));
			bloqueio.setDataBloqueio((Date) linha.get("DT_BLOQUEIO"));
			bloqueio.setDataDesbloqueio((Date) linha.get("DT_DESBLOQUEIO"));
			
			// QT_COTAS and VL_BLOQUEIO are read as Double. new BigDecimal(double) keeps the exact
			// binary value, so a stored 0.1 becomes 0.1000000000000000055511151231257827… rather
			// than 0.1. A null column becomes zero.
			if (linha.get(QT_COTAS) != null) {
			    bloqueio.setQuantidadeDeCotasBloqueio(new BigDecimal(((Double) linha.get(QT_COTAS))));
			}
			else {
			    bloqueio.setQuantidadeDeCotasBloqueio(new BigDecimal(0));
			}
			
			if (linha.get("VL_BLOQUEIO") != null) {
			    bloqueio.setValorCotasBloqueio(new BigDecimal(((Double) linha.get("VL_BLOQUEIO"))));
			}
			else {
			    bloqueio.setValorCotasBloqueio(new BigDecimal(0));
			}	
			
			// Favorecido and motivo are trimmed when present; otherwise the else branches pass
			// null through to the setter.
			String nomeFavorecido = (String) linha.get("NM_FAVORECIDO");
			if(nomeFavorecido != null) {
				bloqueio.setNomeFavorecido(nomeFavorecido.trim());
			}
			else {
				bloqueio.setNomeFavorecido(nomeFavorecido);
			}
			
            String descricaoMotivo = (String) linha.get("DS_MOTIVO");
			if(descricaoMotivo != null) {
				bloqueio.setDescricaoMotivo(descricaoMotivo.trim());
			}
			else {
				bloqueio.setDescricaoMotivo(descricaoMotivo);
			}
			
			// A missing judicial sequence or protocol defaults to 0. CD_JUD_PROTOCOLO goes through
			// String.valueOf and trim, so it may arrive as text or as a number, but the result
			// must parse as a decimal or new BigDecimal throws NumberFormatException.
			if (linha.get("CD_JUD_SEQ_BLOQUEIO") != null ) {
			    bloqueio.setSequenciaJudicial((Integer)linha.get("CD_JUD_SEQ_BLOQUEIO"));
			}
			else{
			    bloqueio.setSequenciaJudicial(new Integer(0));
			}
			
			if(linha.get("CD_JUD_PROTOCOLO") != null) {
				bloqueio.setProtocoloJudicial(new BigDecimal(String.valueOf(linha.get("CD_JUD_PROTOCOLO")).trim()));
			}
			else {
				bloqueio.setProtocoloJudicial(new BigDecimal(0));
			}
			
			// Any non-null FLAG_BLOQUEIO_VENCIDO other than N (case-insensitive, after trim) marks
			// the block as expired, for example S or X. A null flag means not expired.
			if (linha.get("FLAG_BLOQUEIO_VENCIDO") != null) {
				 bloqueio.setBloqueioVencido(!"N".equalsIgnoreCase(String.valueOf(linha.get("FLAG_BLOQUEIO_VENCIDO")).trim()));
			} else {
				bloqueio.setBloqueioVencido(false);
			}
			
			retorno.add(bloqueio);
		}
		return retorno;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * br.com.elnoza.web.custodia.service.data.dao.movimentacao.IMovimentacaoDAO
	 * #obterPosicaoBloqueio
	 */
	@Override
	public List<Bloqueio> obterPosicaoBloqueio( Fundo fundo, Cotista cotista, Date dataPosicao) {
		// For each row, builds a Bloqueio whose Movimento carries one PosicaoNota linked to a
		// PosicaoFundo. It then replaces the block's quota quantity and gross value with figures
		// recomputed from the row's position values. Cotista and fundo carry only their trimmed
		// codes, and the trimmed NM_COTISTA becomes the favorecido name.
		List<Bloqueio> retorno = new ArrayList<Bloqueio>();

		MapSqlParameterSource entrada = new MapSqlParameterSource();
		entrada.addValue(CD_COTISTA_LEGADO, cotista.getIdCotistaExterno());
		entrada.addValue(CD_FUNDO_LEGADO, fundo.getIdFundoExterno());
		entrada.addValue("dataPosicao", dataPosicao);

		List<Map<String, Object>> linhas = obterResultado(super.criarChamadaProcedureLegado(PROC_POSICAO_BLOQUEADAS).execute(entrada));

		for (Map<String, Object> linha : linhas) {

			Bloqueio bloqueio = new Bloqueio();

			Movimento movimento = new Movimento();
			PosicaoNota posicaoNota = new PosicaoNota();
			bloqueio.setMovimento(movimento);

			// A fresh list holding the single PosicaoNota is set on the Movimento, so
			// getPosicaoNota().get(0) is this row's note.
			movimento.setPosicaoNota(new ArrayList<PosicaoNota>());
			movimento.getPosicaoNota().add(posicaoNota);

			PosicaoFundo posicaoFundo = new PosicaoFundo();
			posicaoNota.setPosicaoFundo(posicaoFundo);

			Cotista pCotista = new Cotista();
			pCotista.setIdCotistaExterno(((String) linha.get("CD_COTISTA")).trim());

			Fundo pFundo = new Fundo();
			pFundo.setIdFundoExterno(((String) linha.get("CD_FUNDO")).trim());

			bloqueio.setCotista(pCotista);
			bloqueio.setFundo(pFundo);

			// Block quantity and net and gross values are read as Double with a zero fallback.
			// They feed the recomputation below, which overwrites the quantity and the gross
			// value.
			if (linha.get("QT_COTAS_BLOQUEADAS") != null) {
				   bloqueio.setQuantidadeDeCotasBloqueio(new BigDecimal(((Double) linha.get("QT_COTAS_BLOQUEADAS"))));
			}
			else {
			    bloqueio.setQuantidadeDeCotasBloqueio(new BigDecimal(0));
			}
			
			if (linha.get("VL_LIQUIDO_BLOQUEIO") != null) {
			    bloqueio.setValorCotasBloqueio(new BigDecimal(((Double) linha.get("VL_LIQUIDO_BLOQUEIO"))));
			}
			else {
			    bloqueio.setValorCotasBloqueio(new BigDecimal(0));
			}

			if (linha.get("VL_BRUTO_BLOQUEIO") != null) {
			    bloqueio.setValorBrutoBloqueio(new BigDecimal(((Double) linha.get("VL_BRUTO_BLOQUEIO"))));
			}
			else {
			    bloqueio.setValorBrutoBloqueio(new BigDecimal(0));
			}			
			
			bloqueio.setNomeFavorecido(((String) linha.get("NM_COTISTA")).trim());

			// IOF, IR, net redemption and corrected values go on the PosicaoNota, each zero when
			// absent.
			if (linha.get("VL_IOF") != null) {
			    posicaoNota.setValorIOF(new BigDecimal(((Double) linha.get("VL_IOF"))));
			}
			else {
				posicaoNota.setValorIOF(new BigDecimal(0));
			}
			
			if (linha.get("VL_IR") != null) {
			    posicaoNota.setValorIR(new BigDecimal(((Double) linha.get("VL_IR"))));
			}
			else {
			    posicaoNota.setValorIR(new BigDecimal(0));
			}

			if (linha.get("VL_RESGATE") != null) {
			    posicaoNota.setValorLiquido(new BigDecimal(((Double) linha.get("VL_RESGATE"))));
			}
			else {
				posicaoNota.setValorLiquido(new BigDecimal(0));
			}
			
			if (linha.get("VL_CORRIGIDO") != null) {
			    posicaoNota.setValorCorrigidoCota(new BigDecimal(((Double) linha.get("VL_CORRIGIDO"))));
			}
			else {
				posicaoNota.setValorCorrigidoCota(new BigDecimal(0));				
			}
			
			// IC_AF_POSICAO marks the position as open unless it is F (case-insensitive).
			// String.valueOf turns a null column into the text null, which also counts as open.
			posicaoFundo.setAberto(!"F".equalsIgnoreCase(String.valueOf(linha.get("IC_AF_POSICAO")).trim()));
			
			posicaoNota.setPosicaoFundo(posicaoFundo);
			
			// The quota value starts at zero. It is replaced by the opening quota for an open
			// position, or by the closing quota otherwise, when that column is present.
			movimento.setValorCota(new BigDecimal(0));
			
			if(posicaoFundo.getAberto()) {	
				if (linha.get("VL_COTA_ABERTURA") != null) {
					movimento.setValorCota(new BigDecimal(((Double) linha.get("VL_COTA_ABERTURA"))));
				}
			}
			else {
				if (linha.get("VL_COTA_FECHAMENTO") != null) {
					movimento.setValorCota(new BigDecimal(((Double) linha.get("VL_COTA_FECHAMENTO"))));
				}				
			}
			
			// VL_APLICACAO becomes the movement value and QT_COTAS its quota count. That count is
			// the qt_cotas base of both formulas below.
			if (linha.get("VL_APLICACAO") != null) {
			    movimento.setValorDigitado(new BigDecimal(((Double) linha.get("VL_APLICACAO"))));
			} 
			else {
			    movimento.setValorDigitado(new BigDecimal(0));
			}
			
			if (linha.get(QT_COTAS) != null) {
			    movimento.setQuantidadeDeCotasDigitada(new BigDecimal(((Double) linha.get(QT_COTAS))));
			} 
			else {
			    movimento.setQuantidadeDeCotasDigitada(new BigDecimal(0));
			}			
			
	        // Inputs for the recomputation. Monetary figures are rounded to two places HALF_UP,
	        // while quantities keep their scale. A value below 0.005 therefore rounds to 0.00 and
	        // counts as absent in the positive-value tests below.
	        BigDecimal qt_cotas_bloqueio    = bloqueio.getQuantidadeDeCotasBloqueio();
	        BigDecimal vl_bruto_bloqueio    = bloqueio.getValorBrutoBloqueio().setScale(2, RoundingMode.HALF_UP);
	        BigDecimal vl_corrigido         = posicaoNota.getValorCorrigidoCota().setScale(2, RoundingMode.HALF_UP);
	        BigDecimal qt_cotas             = movimento.getQuantidadeDeCotasDigitada();
	        BigDecimal vl_liquido_bloqueio  = bloqueio.getValorCotasBloqueio().setScale(2, RoundingMode.HALF_UP);
	        BigDecimal vl_resgate           = posicaoNota.getValorLiquido().setScale(2, RoundingMode.HALF_UP);
	        
		    //quantidade de cotas bloqueio:
	        double qtCotasBloqueioDouble    = qt_cotas_bloqueio.doubleValue();
	        
	        // Blocked quotas become the gross block over the corrected value plus the net block
	        // over the redemption value, each multiplied by the note's quotas. For example,
	        // vl_bruto_bloqueio 100.00, vl_corrigido 1000.00, vl_liquido_bloqueio 90.00,
	        // vl_resgate 900.00 and qt_cotas 200 give 0.1×200 + 0.1×200 = 40. A term whose divisor
	        // is not positive adds 0. When neither divisor is positive, the QT_COTAS_BLOQUEADAS
	        // value read from the row is kept. The single | evaluates both comparisons, with the
	        // same outcome as ||.
	        if(vl_corrigido.doubleValue() > 0 |  vl_resgate.doubleValue() > 0) {
	    	    qtCotasBloqueioDouble = ((vl_corrigido.doubleValue() > 0 ? (vl_bruto_bloqueio.doubleValue()/vl_corrigido.doubleValue())* qt_cotas.doubleValue() : 0) + (vl_resgate.doubleValue() > 0 ? (vl_liquido_bloqueio.doubleValue()/vl_resgate.doubleValue())*qt_cotas.doubleValue() : 0));
	        }
			
	        //transforma em bigDecimal pra setar na entidade
	        BigDecimal qtCotasBloqueio    = new BigDecimal(qtCotasBloqueioDouble);

	        //valor bruto bloqueado:
	        BigDecimal vlBrutobloqueio = new BigDecimal(0);
	        
	        // The gross blocked value becomes the stored gross block, plus the corrected value
	        // prorated by the original blocked quotas over the note's quotas, plus the corrected
	        // value prorated by the net block over the redemption value. Each ratio is truncated
	        // to 10 decimals. With vl_bruto_bloqueio 100.00, qt_cotas_bloqueio 50, qt_cotas 200,
	        // vl_corrigido 1000.00, vl_liquido_bloqueio 90.00 and vl_resgate 900.00, the result is
	        // 100 + 0.25×1000 + 0.1×1000 = 450. Both divisions run whenever the guard holds, so
	        // qt_cotas and vl_resgate must then be non-zero. If the guard fails, the value is
	        // zero.
	        if(qt_cotas_bloqueio.doubleValue() > 0 |  vl_liquido_bloqueio.doubleValue() > 0 ) { 
		        vlBrutobloqueio = vl_bruto_bloqueio
			    							.add(qt_cotas_bloqueio.divide(qt_cotas,10,RoundingMode.DOWN).multiply(vl_corrigido))
			    							.add(vl_liquido_bloqueio.divide(vl_resgate,10,RoundingMode.DOWN).multiply(vl_corrigido));	        
	        }	        	        	        
	        
	        // The recomputed figures replace those read from the row. The quantity is the exact
	        // conversion of a double, so it may show a long binary expansion.
	        bloqueio.setQuantidadeDeCotasBloqueio(qtCotasBloqueio);
	        bloqueio.setValorBrutoBloqueio(vlBrutobloqueio);


			retorno.add(bloqueio);
		}
		return retorno;
	}	
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see br.com.elnoza.web.custodia.service.data.dao.movimentacao.IMovimentacaoDAO#gerarIdNota()
	 */
	@Override
	public Long gerarIdNota() {
		// Calls the id procedure with no parameters. Here any non-null retorno, zero included, is
		// treated as an error, unlike the insert methods, which accept zero; a successful row
		// carries only ID_NOTA. If several rows come back the last id wins, and no rows yields
		// null.
		Long idNota = null;
		
		List<Map<String, Object>> linhas = obterResultado(super.criarChamadaProcedureLegado(PROC_GERAR_ID_NOTA).execute());
		
		for (Map<String, Object> linha : linhas) {
			Integer retorno = (Integer) linha.get(RETORNO);
			String mensagem = (String) linha.get(MSG);
			if (retorno != null) {
				logManager.info(this, "Erro na geração do id da nota. Code:" + retorno + " Message:" + mensagem);
				throw new MovimentacaoDAOException(mensagem, String.valueOf(retorno));
			}
			idNota = Long.valueOf((Integer)linha.get(ID_NOTA));
		}		
		return idNota;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * br.com.elnoza.web.custodia.service.data.dao.movimentacao.IMovimentacaoDAO
	 * #existeResgateTotalAgendado(br.com.elnoza
	 * .web.custodia.service.business.fundos.bean.Cotista,
	 * br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo,
	 * java.util.Date)
	 */
	@Override
	public boolean existeResgateTotalAgendado(Cotista cotista, Fundo fundo, Date dataMovimento) {
		// Reads retorno from the first row and answers true for any value above zero. At least one
		// row is required, because get(0) on an empty list throws IndexOutOfBoundsException.
		boolean retorno = false;
		MapSqlParameterSource entrada = new MapSqlParameterSource();
		entrada.addValue("cdCotistaEntrada", cotista.getIdCotistaExterno());
		entrada.addValue("cdFundoEntrada", fundo.getIdFundoExterno());
		entrada.addValue(D_DT_MOVIMENTO, dataMovimento);

		List<Map<String, Object>> linhas = obterResultado(super.criarChamadaProcedureLegado(PROC_EXISTE_RESGATE_TOTAL).execute(entrada));
		
		Integer codigo = (Integer) linhas.get(0).get("retorno");
		if(codigo > 0){
			retorno = true;
		}
		
		return retorno;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see br.com.elnoza.web.custodia.service.data.dao.movimentacao.IMovimentacaoDAO#obterMovimentacaoBloqueio(br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa, br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo, br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista, java.util.Date, java.util.Date)
	 */
	@Override
	public List<Bloqueio> obterMovimentacaoBloqueio(Empresa empresaAtivaSelecionada, Fundo fundo, Cotista cotista, Date dataInicial, Date dataFinal) {

		// Sends fund, cotista and the date range. Each row gives a Bloqueio with the cotista's
		// identity, the fund's name, a PosicaoCotistaFundo of totals, and the block's own
		// judicial, reason and status data. Unlike obterDadosBloqueio, optional texts are left
		// unset when null, and the fund CNPJ is not read.
		MapSqlParameterSource entrada = new MapSqlParameterSource()
		.addValue(CD_FUNDO_LEGADO, fundo.getIdFundoExterno())
		.addValue(CD_COTISTA_LEGADO, cotista.getIdCotistaExterno())
		.addValue("dtInicial", dataInicial)
		.addValue("dtFinal", dataFinal);
		
		List<Map<String, Object>> linhas = obterResultado(super.criarChamadaProcedureLegado(PROC_MOVIMENTACAO_BLOQUEIO).execute(entrada));
		List<Bloqueio> retorno = new ArrayList<Bloqueio>();
		
		for (Map<String, Object> linha : linhas) {
			
			Bloqueio bloqueio = new Bloqueio();
			
			//Dados do cotista
			Cotista pCotista = new Cotista();
			pCotista.setIdCotistaExterno(((String) linha.get("CD_COTISTA")).trim());
			
			Pessoa pessoa = null;
			String indicadorPessoa = (String) linha.get("IC_FJ_PESSOA");
			String nome = (String) linha.get("NM_COTISTA");
			// Indicator F builds a PessoaFisica from NO_CPF and J a PessoaJuridica from NO_CGC.
			// Any other value, null included, leaves the cotista's Pessoa null.
			if ("F".equals(indicadorPessoa)) {
			    PessoaFisica pessoaFisica = new PessoaFisica();
			    pessoa = pessoaFisica;
			    pessoa.setTipoPessoa(TipoPessoa.FISICA);
			    pessoaFisica.setNome(nome);
            	Cpf cpf = Cpf.valueOf(((BigDecimal)linha.get("NO_CPF")).toPlainString());
			    pessoaFisica.setCpf(cpf);
			}
			else if ("J".equals(indicadorPessoa)) {
			    PessoaJuridica pessoaJuridica = new PessoaJuridica();
			    pessoa = pessoaJuridica;
			    pessoa.setTipoPessoa(TipoPessoa.JURIDICA);
			    pessoaJuridica.setRazaoSocial(nome);
            	Cnpj cnpj = Cnpj.valueOf(((BigDecimal)linha.get("NO_CGC")).toPlainString());
			    pessoaJuridica.setCnpj(cnpj);
			}
			pCotista.setPessoa(pessoa);	
			bloqueio.setCotista(pCotista);
			
			//Dados do fundo
			Fundo pFundo = new Fundo();
			pFundo.setIdFundoExterno(((String) linha.get("CD_FUNDO")).trim());
			pFundo.setRazaoSocial(((String)linha.get("NM_FUNDO")).trim());
			bloqueio.setFundo(pFundo);
			
			//Posicao Cotista/Fundo
			PosicaoCotistaFundo pcf = new PosicaoCotistaFundo();
			// The four position totals are read as Double and default to zero, so none of them is
			// left null.
			if(linha.get("QT_COTAS_TOTAL") != null) {
				pcf.setQuantidadeTotalCotasCotistaFundo(new BigDecimal(((Double) linha.get("QT_COTAS_TOTAL"))));
			}
			else {
				pcf.setQuantidadeTotalCotasCotistaFundo(new BigDecimal(0));						
			}
			
			if(linha.get("VL_LIQUIDO_TOTAL") != null) {
				pcf.setValorTotalLiquidoCotistaFundo(new BigDecimal(((Double) linha.get("VL_LIQUIDO_TOTAL"))));
			}
			else {
				pcf.setValorTotalLiquidoCotistaFundo(new BigDecimal(0));
			}
			
			if(linha.get("QT_TOTAL_COTAS_BLOQ") != null) {
				pcf.setQuantidadeTotalCotasCotistaBloqueio(new BigDecimal(((Double) linha.get("QT_TOTAL_COTAS_BLOQ"))));
			}
			else {
				pcf.setQuantidadeTotalCotasCotistaBloqueio(new BigDecimal(0));
			}
			
			if(linha.get("VL_TOTAL_BLOQUEIO") != null) {
				pcf.setValorTotalCotasCotistaBloqueio(new BigDecimal(((Double) linha.get("VL_TOTAL_BLOQUEIO"))));
			}
			else {
				pcf.setValorTotalCotasCotistaBloqueio(new BigDecimal(0));
			}
			bloqueio.setPosicaoCotistaFundo(pcf);
			
			//Dados do Bloqueio					
			bloqueio.setIdBloqueio((Integer) linha.get("ID_BLOQUEIO"));
			// Block form and type codes are trimmed before lookup, so CD_BLOQUEIO and
			// CD_TIPO_BLOQUEIO must be present.
			bloqueio.setFormaBloqueio(FormaBloqueio.getFormaBloqueio(((String) linha.get("CD_BLOQUEIO")).trim()));
			bloqueio.setDataBloqueio((Date)linha.get("DT_BLOQUEIO"));
			bloqueio.setDataDesbloqueio((Date)linha.get("DT_DESBLOQUEIO"));
			
			if (linha.get("CD_JUD_PROTOCOLO") != null ) {
			    bloqueio.setProtocoloJudicial(new BigDecimal(String.valueOf(linha.get("CD_JUD_PROTOCOLO")).trim()));
			}
			else{
			    bloqueio.setProtocoloJudicial(new BigDecimal(0));
			}
			
			if (linha.get("CD_JUD_SEQ_BLOQUEIO") != null ) {
			    bloqueio.setSequenciaJudicial((Integer) linha.get("CD_JUD_SEQ_BLOQUEIO"));
			}
			else{
			    bloqueio.setSequenciaJudicial(new Integer(0));
			}
			
			// Both S/N flags compare case-insensitively against S; null or any other value gives
			// false. Calling equalsIgnoreCase on the literal accepts a null argument.
			if ("S".equalsIgnoreCase((String) linha.get("IC_SN_TRANSF_JUDICIAL"))) {
			    bloqueio.setTransferenciaJudicial(true);
			} 
			else {
				bloqueio.setTransferenciaJudicial(false);
			}
			
			// Optional texts are trimmed only when present; when null the setter is not called, so
			// the bean keeps its own default.
			if(linha.get("DS_MOTIVO_BLOQUEIO") != null) {
    			bloqueio.setTipoMotivo(((String) linha.get("DS_MOTIVO_BLOQUEIO")).trim());
			}
			bloqueio.setTipoBloqueio(TipoBloqueio.getTipoBloqueio(((String) linha.get("CD_TIPO_BLOQUEIO")).trim()));
			if ("S".equalsIgnoreCase((String) linha.get("IC_SN_BLOQUEADA"))) {
			    bloqueio.setBloqueioVigente(true);
			}
			else {
			    bloqueio.setBloqueioVigente(false);
			}
			
			if(linha.get("NM_FAVORECIDO") != null) {
				bloqueio.setNomeFavorecido(((String)linha.get("NM_FAVORECIDO")).trim());
			}
			
			if(linha.get("DS_MOTIVO") != null) {
				bloqueio.setDescricaoMotivo(((String)linha.get("DS_MOTIVO")).trim());
			}
			
			if(linha.get("DS_DESBLOQUEIO") != null) {
				bloqueio.setDescricaoMotivoDesbloqueio(((String)linha.get("DS_DESBLOQUEIO")).trim());	
			}
			
			if(linha.get("DS_OBSERVACAO") != null) {
				bloqueio.setObservacaoBloqueio(((String)linha.get("DS_OBSERVACAO")).trim());
			}
			
			retorno.add(bloqueio);
		}
		return retorno;
	}	
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * br.com.elnoza.web.custodia.service.data.dao.movimentacao.IMovimentacaoDAO
	 * #obterMovimento
	 */
	@Override
	public Movimento obterMovimento(Long idNota, Boolean isMovimentoConferencia) {
		// Loads a movement by note id. When isMovimentoConferencia is true, the bean is a
		// MovimentoConferencia carrying its cd_conferido code. A new bean is built for each row
		// and the last one is returned; with no rows the result is null.
		MapSqlParameterSource entrada = new MapSqlParameterSource()
		.addValue(ID_NOTA, idNota)
		.addValue("cIsConferencia", isMovimentoConferencia);
		
		List<Map<String, Object>> linhas = obterResultado(super.criarChamadaProcedureLegado(PROC_SEL_OBTER_MOVIMENTO).execute(entrada));
		
		Movimento retorno = null;
		for(Map<String, Object> linha:linhas){
			//Caso seja um movimento de conferencia:
			if(isMovimentoConferencia) {
				retorno = new MovimentoConferencia();
				((MovimentoConferencia)retorno).
				setCodigoConferencia(CodigoConferencia.getCodigoConferencia((String) linha.get("cd_conferido")));
			}
			else {
				retorno = new Movimento();
			}
			
			retorno.setDataMovimento((Date) linha.get("dt_movimento"));
			
			Cotista cotista = new Cotista();
			cotista.setIdCotistaExterno((String) linha.get("cd_cotista"));
			retorno.setCotista(cotista);
			
			Pessoa pessoa = null;
			String indicadorPessoa = (String) linha.get("IC_FJ_PESSOA");
			String nome = (String) linha.get("NM_CLIENTE");
			// Same F/J rule as in obterMovimentacaoBloqueio: any other indicator leaves Pessoa
			// null.
			if ("F".equals(indicadorPessoa)) {
			    PessoaFisica pessoaFisica = new PessoaFisica();
			    pessoa = pessoaFisica;
			    pessoa.setTipoPessoa(TipoPessoa.FISICA);
			    pessoaFisica.setNome(nome);
            	Cpf cpf = Cpf.valueOf(((BigDecimal)linha.get("NO_CPF")).toPlainString());
			    pessoaFisica.setCpf(cpf);
			}
			else if ("J".equals(indicadorPessoa)) {
			    PessoaJuridica pessoaJuridica = new PessoaJuridica();
			    pessoa = pessoaJuridica;
			    pessoa.setTipoPessoa(TipoPessoa.JURIDICA);
			    pessoaJuridica.setRazaoSocial(nome);
            	Cnpj cnpj = Cnpj.valueOf(((BigDecimal)linha.get("NO_CGC")).toPlainString());
			    pessoaJuridica.setCnpj(cnpj);
			}
			cotista.setPessoa(pessoa);
			
			Fundo fundo = new Fundo();
			// Fund code and name are copied untrimmed here, unlike in the block mappers.
			// fundo_no_cgc must be present.
			fundo.setIdFundoExterno((String)linha.get("cd_fundo"));
			fundo.setRazaoSocial(((String)linha.get("fundo_nome")));
			fundo.setCnpj(Cnpj.valueOf(((BigDecimal)linha.get("fundo_no_cgc")).toPlainString()));
			retorno.setFundo(fundo);
			
			TipoMovimento tipoMovimento = new TipoMovimento();
			tipoMovimento.setCodigo(((String) linha.get("cd_tipo")).trim());
			tipoMovimento.setDescricao((String) linha.get("ds_tipo"));
			retorno.setTipoMovimento(tipoMovimento);
			
			// The criterion lookup receives cd_criterio_resgate untrimmed, while cd_tipo and
			// CD_LIQUIDACAO are trimmed.
			retorno.setCriterioResgate(CriterioResgate.getCriterioResgate(((String)linha.get("cd_criterio_resgate"))));
			
			TipoLiquidacao tipoLiquidacao = new TipoLiquidacao();
			tipoLiquidacao.setCodigoExterno(((String)linha.get("CD_LIQUIDACAO")).trim());
			tipoLiquidacao.setDescricao((String) linha.get("DS_LIQUIDACAO"));
			retorno.setTipoLiquidacao(tipoLiquidacao);
			
			// Conta, both Usuario objects and TipoClearing are created even when their columns are
			// null. The users carry only codigoUsuarioManutencao, not the numero that the insert
			// builders read.
			Conta conta = new Conta();
			conta.setBanco((Integer)linha.get("id_banco"));
			conta.setAgencia((String) linha.get("cd_agencia_externa"));
			conta.setConta((String)linha.get("cd_conta_externa"));
			retorno.setConta(conta);
			
			TipoClearing tipoClearing = new TipoClearing();
			tipoClearing.setCodigo(((String) linha.get("cd_clearing")).trim());
			retorno.setCodigoClearing(tipoClearing);
			
			// valor and qt_cotas are optional and stay unset when null. id_nota_digitada and
			// id_nota are unboxed directly, so they must be present.
			if(linha.get("valor") != null) {
				retorno.setValorDigitado(new BigDecimal(((Double)linha.get("valor"))));
			}
			
			retorno.setIdNotaDigitada(Long.valueOf((Integer)linha.get("id_nota_digitada")));
			
			if(linha.get("qt_cotas") != null) {
				retorno.setQuantidadeDeCotasDigitada(new BigDecimal(((Double)linha.get("qt_cotas"))));	
			}
			
			retorno.setIdNota(Long.valueOf((Integer)linha.get("id_nota")));									
			
			Usuario usuarioDigitador = new Usuario();
			usuarioDigitador.setCodigoUsuarioManutencao((String) linha.get("cd_usuario_digitacao"));
			retorno.setUsuarioDigitador(usuarioDigitador);
			
			Usuario usuarioConferente = new Usuario();
			usuarioConferente.setCodigoUsuarioManutencao((String) linha.get("cd_usuario_conferente"));
			retorno.setUsuarioConferente(usuarioConferente);
			
			retorno.setDataLiquidacaoFisica((Date)linha.get("dt_liq_fisica"));
			retorno.setDataLiquidacaoFinanceira((Date)linha.get("dt_liq_finan"));
			
			// ds_historico is trimmed into the message only when present.
			String msg = (String) linha.get("ds_historico");
			if(msg != null) {
			    retorno.setMensagem(msg.trim());
			}
		}
	
		return retorno;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * br.com.elnoza.web.custodia.service.data.dao.movimentacao.IMovimentacaoDAO
	 * #removerMovimentoAgendado
	 */	
	@Override
	public void removerMovimentoAgendado(Long idNota) {
		// Deletes a scheduled movement by note id; a row with a non-zero retorno is logged and
		// thrown. The literal column names match RETORNO and MSG.
		MapSqlParameterSource entrada = new MapSqlParameterSource()
		.addValue(ID_NOTA, idNota);

		List<Map<String, Object>> linhas = obterResultado(super.criarChamadaProcedureLegado(PROC_DEL_MOVIMENTO_AGENDADO).execute(entrada));
		for (Map<String, Object> linha : linhas) {
			int retorno = (Integer) linha.get("retorno");
			String mensagem = (String) linha.get("MSG");
			if (retorno != 0) {
				logManager.info(this, "Erro na deleção do movimento. Code:" + retorno + " Message:" + mensagem);
				throw new MovimentacaoDAOException(mensagem, String.valueOf(retorno));
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * br.com.elnoza.web.custodia.service.data.dao.movimentacao.IMovimentacaoDAO
	 * #alterarMovimentoAgendado(java.lang.Long,
	 * br.com.elnoza.web.custodia.service.business.movimentacao.bean.Movimento)
	 */
	@Override
	public void alterarMovimentoAgendado(Long idNotaMovimentoRemovido, Movimento movimentoNovo) {		
		// Replaces a scheduled movement in one procedure call: the new movement's parameters plus
		// idNotaMovimentoRemovido, which identifies the one being replaced.
		int retorno = 0;
		
		MapSqlParameterSource entrada;		
		// Type code A selects the application builder, with penaltyLiberado computed. Every other
		// code, null included, uses the redemption-edit builder. Both builders produce the same 21
		// keys, so the procedure receives the same parameter set either way.
		if ("A".equals(movimentoNovo.getTipoMovimento().getCodigo())) {
			entrada = preencherDadosAplicacao(movimentoNovo);
		}
		else {
			entrada = preencherDadosResgateAlteracao(movimentoNovo);
		}
		entrada.addValue("idNotaMovimentoRemovido", idNotaMovimentoRemovido);

		List<Map<String, Object>> linhas = obterResultado(super.criarChamadaProcedureLegado(PROC_ALT_MOVIMENTO_AGENDADO).execute(entrada));
		for (Map<String, Object> linha : linhas) {
			retorno = (Integer) linha.get(RETORNO);
			String mensagem = (String) linha.get(MSG);
			if (retorno != 0) {
				logManager.info(this, "Erro no cadastro do movimento. Code:" + retorno + " Message:" + mensagem);
				throw new MovimentacaoDAOException(mensagem, String.valueOf(retorno));
			}
		}
	}
	
	/**
	 * Preencher dados resgate alteracao.
	 * 
	 * @param movimento
	 *            the movimento
	 * @return the map sql parameter source
	 */
	private MapSqlParameterSource preencherDadosResgateAlteracao(Movimento movimento) {
		
		// Redemption parameters for the edit procedure, keyed like preencherDadosAplicacao
		// (cCodigoFundo, fValorMovimento, fQtCotasDigitadas) rather than like
		// preencherDadosResgate. penaltyLiberado is bound as null. usuarioDigitador,
		// codigoClearing, criterioResgate and movimentoPadrao are dereferenced without checks and
		// must be set.
		MapSqlParameterSource entrada = new MapSqlParameterSource()
		.addValue("cCodigoCotista", movimento.getCotista().getIdCotistaExterno())
		.addValue("cCodigoFundo", movimento.getFundo().getIdFundoExterno())
		.addValue(C_CODIGO_LIQUIDACAO, movimento.getTipoLiquidacao().getCodigoExterno())
		.addValue(D_DT_MOVIMENTO, movimento.getDataMovimento())
		.addValue(D_DT_DIGITACAO, movimento.getDataDigitacao())
		.addValue(C_CODIGO_USUARIO, movimento.getUsuarioDigitador().getNumero())
		.addValue(C_DESCRICAO, movimento.getMensagem())
		.addValue(C_CODIGO_CLEARING, movimento.getCodigoClearing().getCodigo())
		.addValue(D_DT_LQD_FISICA, movimento.getDataLiquidacaoFisica())
		.addValue(D_DT_LQD_FINANCEIRA, movimento.getDataLiquidacaoFinanceira())
		.addValue("idNota", movimento.getIdNota())
		.addValue(C_CRITERIO_RESGATE, movimento.getCriterioResgate().getCodigo())
		.addValue(C_TIPO_MOVIMENTO, movimento.getTipoMovimento().getCodigo())
		.addValue("fQtCotasDigitadas", movimento.getQuantidadeDeCotasDigitada())
		.addValue("fValorMovimento", movimento.getValorDigitado())
		.addValue(ID_NOTA_DIGITADA, movimento.getIdNotaDigitada())
		.addValue("penaltyLiberado", null)
		.addValue("cMovimentoPadrao", movimento.getMovimentoPadrao().getCodigo());

		//dados bancarios ficam nulos quando o movimento nao tem conta.
		if (movimento.getConta() == null) {
			entrada.addValue(I_BANCO, null)
			.addValue(C_AGENCIA, null)
			.addValue(C_CONTA, null);			
		}
		else {
			entrada.addValue(I_BANCO, movimento.getConta().getBanco())
			.addValue(C_AGENCIA, movimento.getConta().getAgencia())
			.addValue(C_CONTA, movimento.getConta().getConta());
		}
		return entrada;		
	}

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.movimentacao.IMovimentacaoDAO#obterMovimentacaoPeriodo(br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa, java.lang.String, java.lang.String, java.util.Date, java.util.Date, br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoMovimento, java.lang.String)
	 */
	@Override
	public List<PosicaoNota> obterMovimentacaoPeriodo(Empresa pEmpresa, String pFundo,
			String pCotista, Date pDtInical, Date pDtFinal, TipoMovimento pTipoMovimento,
			String pTipoPeriodo) {
		
		// Lists the movements of a period as PosicaoNota rows, each holding its Movimento.
		// pDtInical, pDtFinal and pTipoMovimento must be non-null. The dates are bound with the
		// explicit SQL type TIMESTAMP, and the fund and cotista strings are passed as given under
		// Fundos and Cotistas.
		MapSqlParameterSource entrada = new MapSqlParameterSource();
		entrada.addValue("dtInicial", new java.sql.Date(pDtInical.getTime()), Types.TIMESTAMP);
		entrada.addValue("dtFinal", new java.sql.Date(pDtFinal.getTime()), Types.TIMESTAMP);
		entrada.addValue("tipo_movimento", pTipoMovimento.getCodigo());
		entrada.addValue("tipo_periodo", pTipoPeriodo);
		entrada.addValue("Cotistas", pCotista);
		entrada.addValue("Fundos", pFundo);
		
		List<Map<String, Object>> linhas = obterResultado(super.criarChamadaProcedureLegado(PROC_MOVIMENTACAO_PERIODO).execute(entrada));
		// Rows are walked with an explicit Iterator, and each adds one PosicaoNota in result
		// order.
		Iterator<Map<String, Object>> rows = linhas.iterator();
		List<PosicaoNota> listRetornoPosicaoNota = new ArrayList<PosicaoNota>(); 
		while(rows.hasNext()){
			
			Map<String, Object> linha = rows.next();
			PosicaoNota rPosicaoNota = new PosicaoNota();
			Movimento movimento = new Movimento();
			
			// ID_NOTA is required. ID_NOTA_APLICACAO, when present, becomes idNotaDigitada.
			movimento.setIdNota(Long.valueOf(((Integer)linha.get("ID_NOTA"))));
			if (linha.get("ID_NOTA_APLICACAO") != null) {
				movimento.setIdNotaDigitada(new Long(((Integer) linha.get("ID_NOTA_APLICACAO"))));
			}
			
			if (linha.get(QT_COTAS) != null) {
				movimento.setQuantidadeDeCotasDigitada(new BigDecimal(((Double) linha.get(QT_COTAS))));
			}
			
			Cotista cotista = new Cotista();
			cotista.setIdCotistaExterno((String)linha.get("CD_COTISTA"));
			Pessoa pessoa = null;
			String indicadorPessoa = (String) linha.get("IC_FJ_PESSOA");
			String nome = (String) linha.get("NM_COTISTA");
			// The indicator is dereferenced here, so IC_FJ_PESSOA must be non-null; values other
			// than F or J leave Pessoa null. In this result set the CPF and CNPJ columns carry a
			// _COTISTA suffix.
			if (indicadorPessoa.equals("F")) {
			    PessoaFisica pessoaFisica = new PessoaFisica();
			    pessoa = pessoaFisica;
			    pessoa.setTipoPessoa(TipoPessoa.FISICA);
			    pessoaFisica.setNome(nome);
            	Cpf cpf = Cpf.valueOf(((BigDecimal)linha.get("NO_CPF_COTISTA")).toPlainString());
			    pessoaFisica.setCpf(cpf);
			}
			else if (indicadorPessoa.equals("J")) {
			    PessoaJuridica pessoaJuridica = new PessoaJuridica();
			    pessoa = pessoaJuridica;
			    pessoa.setTipoPessoa(TipoPessoa.JURIDICA);
			    pessoaJuridica.setRazaoSocial(nome);
            	Cnpj cnpj = Cnpj.valueOf(((BigDecimal)linha.get("NO_CGC_COTISTA")).toPlainString());
			    pessoaJuridica.setCnpj(cnpj);
			}
			cotista.setPessoa(pessoa);			
			movimento.setCotista(cotista);
			
			// The fund gets its CNPJ, the administrator's name, and an EmpresaFundos with name and
			// external code. NO_CGC_FUNDO must be present.
			Fundo fundo = new Fundo();
			fundo.setIdFundoExterno((String)linha.get("CD_FUNDO"));
			fundo.setRazaoSocial((String)linha.get("NM_FUNDO"));
			fundo.setCnpj(Cnpj.valueOf(((BigDecimal)linha.get("NO_CGC_FUNDO")).toPlainString()));
			
			Administrador administrador = new Administrador();
			administrador.setRazaoSocial((String)linha.get("NM_ADMINISTRADOR"));
			fundo.setAdministrador(administrador);
			
			EmpresaFundos empresaFundos =  new EmpresaFundos();
			empresaFundos.setRazaoSocial((String)linha.get("NM_EMPRESA"));
			empresaFundos.setCodigoExterno((String)linha.get("CD_EMPRESA"));
			fundo.setEmpresa(empresaFundos);					
			movimento.setFundo(fundo);
			
			// The code comes from the untrimmed IC_AR_MOVIMENTO and the subtype from CD_TIPO,
			// whereas obterMovimento puts cd_tipo into the code.
			TipoMovimento tipoMovimento = new TipoMovimento();
			tipoMovimento.setSubTipoMovimento((String)linha.get("CD_TIPO"));
			tipoMovimento.setCodigo((String)linha.get("IC_AR_MOVIMENTO"));
			tipoMovimento.setDescricao((String)linha.get("DS_TIPO"));
			movimento.setTipoMovimento(tipoMovimento);

			// R (trimmed, any case) selects the redemption columns: gross, IOF, IR and net come
			// from the _RESGATE fields, quotas from QT_COTAS_REGATE and valorCota from
			// VL_APLICACAO. Any other value reads the movement columns, with valorCota taken from
			// VL_LIQUIDO. Each missing value becomes zero.
			String ic_ar_movimento = ((String) linha.get("IC_AR_MOVIMENTO")).trim();
			if ("R".equalsIgnoreCase(ic_ar_movimento)) {
				if (linha.get("VL_BRUTO_RESGATE") != null) {
					rPosicaoNota.setValorBruto(new BigDecimal(((Double) linha.get("VL_BRUTO_RESGATE"))));
				} else {
					rPosicaoNota.setValorBruto(new BigDecimal(0));
				}
				
				if (linha.get("VL_IOF_RESGATE") != null) {
					rPosicaoNota.setValorIOF(new BigDecimal(((Double) linha.get("VL_IOF_RESGATE"))));
				} else {
					rPosicaoNota.setValorIOF(new BigDecimal(0));
				}
				
				if (linha.get("VL_IR_RESGATE") != null) {
					rPosicaoNota.setValorIR(new BigDecimal(((Double) linha.get("VL_IR_RESGATE"))));
				} else {
					rPosicaoNota.setValorIR(new BigDecimal(0));
				}
				
				if (linha.get("VL_LIQUIDO_RESGATE") != null) {
					rPosicaoNota.setValorLiquido(new BigDecimal(((Double) linha.get("VL_LIQUIDO_RESGATE"))));
				} else {
					rPosicaoNota.setValorLiquido(new BigDecimal(0));
				}
				
				if (linha.get("QT_COTAS_REGATE") != null) {
					movimento.setQuantidadeDeCotasDigitada(new BigDecimal(((Double) linha.get("QT_COTAS_REGATE"))));					
				} else {
					movimento.setQuantidadeDeCotasDigitada(new BigDecimal(0));
				}

				if (linha.get("VL_APLICACAO") != null) {
					movimento.setValorCota(new BigDecimal(((Double) linha.get("VL_APLICACAO"))));
				} else {
					movimento.setValorCota(new BigDecimal(0));
				}				
			} else {
				if (linha.get("VL_BRUTO") != null) {
					rPosicaoNota.setValorBruto(new BigDecimal(((Double) linha.get("VL_BRUTO"))));
				} else {
					rPosicaoNota.setValorBruto(new BigDecimal(0));
				}
				
				if (linha.get("VL_IOF_MOVIMENTO") != null) {
					rPosicaoNota.setValorIOF(new BigDecimal(((Double) linha.get("VL_IOF_MOVIMENTO"))));
				} else {
					rPosicaoNota.setValorIOF(new BigDecimal(0));
				}				
				
				if (linha.get("VL_IR") != null) {
					rPosicaoNota.setValorIR(new BigDecimal(((Double) linha.get("VL_IR"))));
				} else {
					rPosicaoNota.setValorIR(new BigDecimal(0));
				}
				
				if (linha.get("VL_LIQUIDO") != null) {
					rPosicaoNota.setValorLiquido(new BigDecimal(((Double) linha.get("VL_LIQUIDO"))));
				} else {
					rPosicaoNota.setValorLiquido(new BigDecimal(0));
				}
				
				if (linha.get("QT_COTAS_MOVIMENTO") != null) {
					movimento.setQuantidadeDeCotasDigitada(new BigDecimal(((Double) linha.get("QT_COTAS_MOVIMENTO"))));
				} else {
					movimento.setQuantidadeDeCotasDigitada(new BigDecimal(0));
				}

				if (linha.get("VL_LIQUIDO") != null) {
					movimento.setValorCota(new BigDecimal(((Double) linha.get("VL_LIQUIDO"))));
				} else {
					movimento.setValorCota(new BigDecimal(0));
				}				
									
			}
			
			// Corrected value, penalty fee and withdrawal revenue are read for both kinds of
			// movement, each zero when absent.
			if (linha.get("VL_CORRIGIDO") != null) {
				rPosicaoNota.setValorCorrigidoCota(new BigDecimal(((Double) linha.get("VL_CORRIGIDO"))));
			}
			else {
				rPosicaoNota.setValorCorrigidoCota(new BigDecimal(0));				
			}
			
			if (linha.get("VL_PENALTY_FEE") != null) {
				rPosicaoNota.setValorPenaltyFee(new BigDecimal(((Double) linha.get("VL_PENALTY_FEE"))));
			} else {
				rPosicaoNota.setValorPenaltyFee(new BigDecimal(0));				
			}			
			
			if (linha.get("VL_RECEITA_SAQUE_CARENCIA") != null) {
				rPosicaoNota.setValorReceitaSaqueCarencia(new BigDecimal(((Double) linha.get("VL_RECEITA_SAQUE_CARENCIA"))));
			} else {
				rPosicaoNota.setValorReceitaSaqueCarencia(new BigDecimal(0));				
			}	
			
			// DT_APLICACAO fills dataDigitacao only when present. The liquidation and movement
			// dates are copied even when null.
			if (linha.get("DT_APLICACAO") != null) {
				movimento.setDataDigitacao((Date)linha.get("DT_APLICACAO"));
			}				
			
			movimento.setDataLiquidacaoFinanceira((Date)linha.get("DT_LIQUIDACAO_FINANCEIRA"));
			movimento.setDataLiquidacaoFisica((Date)linha.get("DT_LIQUIDACAO_FISICA"));
			movimento.setDataMovimento((Date)linha.get("DT_MOVIMENTO"));
			
			// IC_AR_LIQUIDACAO is trimmed into codigoExterno and must be present; CD_LIQUIDACAO
			// fills codigo untrimmed.
			TipoLiquidacao tipoLiquidacao = new TipoLiquidacao();
			tipoLiquidacao.setCodigoExterno(((String)linha.get("IC_AR_LIQUIDACAO")).trim());
			tipoLiquidacao.setDescricao((String)linha.get("DS_LIQUIDACAO"));
			tipoLiquidacao.setCodigo((String) linha.get("CD_LIQUIDACAO"));
			movimento.setTipoLiquidacao(tipoLiquidacao);
			
			if (linha.get("CD_TIPO_TRANSFERENCIA") != null) {
				movimento.setCodigoTipoTransferencia((String)linha.get("CD_TIPO_TRANSFERENCIA"));
			}
			
			// A Conta is created for every row and filled field by field, so any subset of the
			// bank fields may be set. DV_CONTA_EXTERNA is read only in this method.
			Conta conta = new Conta();
			if (linha.get("ID_BANCO") != null) {
				conta.setBanco((Integer)linha.get("ID_BANCO"));
			}
			if (linha.get("CD_CONTA_EXTERNA") != null) {
				conta.setConta((String)linha.get("CD_CONTA_EXTERNA"));
			}
			if (linha.get("CD_AGENCIA_EXTERNA") != null) {
				conta.setAgencia((String)linha.get("CD_AGENCIA_EXTERNA"));
			}
			if (linha.get("DV_CONTA_EXTERNA") != null) {
				conta.setDigitoConta((String)linha.get("DV_CONTA_EXTERNA"));
			}
			movimento.setConta(conta);
			
			TipoClearing tipoClearing = new TipoClearing();
			tipoClearing.setCodigo((String)linha.get("CD_CLEARING"));
			tipoClearing.setDescricao((String)linha.get("DS_CLEARING"));
			movimento.setCodigoClearing(tipoClearing);

			// VL_ALIQUOTA_IR is cast straight to BigDecimal, not converted from Double like the
			// other amounts, and stays unset when null.
			if (linha.get("VL_ALIQUOTA_IR") != null) {
				rPosicaoNota.setValorAliquotaIR((BigDecimal)linha.get("VL_ALIQUOTA_IR"));
			}
			
			rPosicaoNota.setMovimento(movimento);
			listRetornoPosicaoNota.add(rPosicaoNota);
		}		
		return listRetornoPosicaoNota;
	}

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.movimentacao.IMovimentacaoDAO#removerMovimentoFeitoConferido(java.lang.Long)
	 */
	@Override
	public void removerMovimentoFeitoConferido(Long idNota) {
		// Deletes through the feito-conferido procedure with the same row check as
		// removerMovimentoAgendado. No pendency procedure is called here.
		MapSqlParameterSource entrada = new MapSqlParameterSource().addValue(ID_NOTA, idNota);

		List<Map<String, Object>> linhas = obterResultado(super.criarChamadaProcedureLegado(PROC_DEL_MOVIMENTO_AGENDADO_FEITO_CONFERIDO).execute(entrada));
		for (Map<String, Object> linha : linhas) {
			int retorno = (Integer) linha.get("retorno");
			String mensagem = (String) linha.get(MSG);
			if (retorno != 0) {
				logManager.info(this, "Erro na deleção do movimento. Code:" + retorno + " Message:" + mensagem);
				throw new MovimentacaoDAOException(mensagem, String.valueOf(retorno));
			}
		}
	}

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.movimentacao.IMovimentacaoDAO#conferirMovimento(br.com.elnoza.web.custodia.service.business.movimentacao.bean.MovimentoConferencia)
	 */
	@Override
	public void conferirMovimento(MovimentoConferencia pMovimentoConferencia) {
		// Marks a movement as checked, then updates its conference pendency. The check time is the
		// current time read from a default-zone GregorianCalendar at the call. The conferring
		// user's numero is converted with toString, so getUsuarioConferente() and its numero must
		// be non-null.
		Calendar calendar = GregorianCalendar.getInstance();
		
		MapSqlParameterSource entrada = new MapSqlParameterSource()
		.addValue("idNotaConferencia", pMovimentoConferencia.getIdNota())
		.addValue("cUsuarioConferente", pMovimentoConferencia.getUsuarioConferente().getNumero().toString())
		.addValue("dtConferencia", calendar.getTime())
		.addValue("idNotaMovimentoNovo", (pMovimentoConferencia.getMovimentoReferenciado() != null ?
		        pMovimentoConferencia.getMovimentoReferenciado().getIdNota() : null));

		// The pendency update below runs only after every row of this call passed.
		// idNotaMovimentoNovo is null in both calls when there is no referenced movement.
		List<Map<String, Object>> linhas = obterResultado(super.criarChamadaProcedureLegado(PROC_UPDATE_MOVIMENTO).execute(entrada));
		for (Map<String, Object> linha : linhas) {
			int retorno = (Integer) linha.get(RETORNO);
			String mensagem = (String) linha.get(MSG);
			if (retorno != 0) {
				logManager.info(this, "Erro na atualização do movimento. Code:" + retorno + " Message:" + mensagem);
				throw new MovimentacaoDAOException(mensagem, String.valueOf(retorno));
			}
		}
		
		//Atualizar Pendencia de Conferencia
		entrada = new MapSqlParameterSource()
		.addValue("cTpoPendConfe", pMovimentoConferencia.getTipoFuncao().getCodigo())
		.addValue("idNotaConferencia", pMovimentoConferencia.getIdNota())
		.addValue("idNotaMovimentoNovo",
		        (pMovimentoConferencia.getMovimentoReferenciado() != null ?
		        pMovimentoConferencia.getMovimentoReferenciado().getIdNota() : null));
		
		// The pendency update goes through criarChamadaProcedureNegocio, like the
		// conferencia-named insert in inserirMovimentoFeitoConferido.
		linhas = obterResultado(super.criarChamadaProcedureNegocio(PROC_UPDATE_PENDENCIA_CONFERENCIA).execute(entrada));
		for (Map<String, Object> linha : linhas) {
			int retorno = (Integer) linha.get(RETORNO);
			String mensagem = (String) linha.get(MSG);
			if (retorno != 0) {
				logManager.info(this, "Erro na atualização do movimento. Code:" + retorno + " Message:" + mensagem);
				throw new MovimentacaoDAOException(mensagem, String.valueOf(retorno));
			}
		}		
	}

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.movimentacao.IMovimentacaoDAO#removerMovimento(java.lang.Long)
	 */
	@Override
	public void removerMovimento(Long idNota) {
		// Deletes by note id, with the usual rule that a non-zero retorno is logged and thrown.
		MapSqlParameterSource entrada = new MapSqlParameterSource().addValue(ID_NOTA, idNota);

		List<Map<String, Object>> linhas = obterResultado(super.criarChamadaProcedureLegado(PROC_DEL_MOVIMENTO).execute(entrada));
		for (Map<String, Object> linha : linhas) {
			int retorno = (Integer) linha.get(RETORNO);
			String mensagem = (String) linha.get(MSG);
			if (retorno != 0) {
				logManager.info(this, "Erro na deleção do movimento. Code:" + retorno + " Message:" + mensagem);
				throw new MovimentacaoDAOException(mensagem, String.valueOf(retorno));
			}
		}
	}		
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * br.com.elnoza.web.custodia.service.data.dao.movimentacao.IMovimentacaoDAO
	 * #obterMovimentoOrigemPendencia
	 */
	@Override
	public MovimentoConferencia obterMovimentoOrigemPendencia(Long idNotaConferencia) {
		// Reads the pendency registered for a conference note: the note itself, its function type
		// and the referenced original note's id. The last row wins, and no rows returns null.
		MovimentoConferencia retorno = null;
		MapSqlParameterSource entrada = new MapSqlParameterSource()
			.addValue("idNotaConferencia", idNotaConferencia);
		
		List<Map<String, Object>> linhas = obterResultado(super.criarChamadaProcedureNegocio(PROC_SEL_OBTER_MOV_ORIG_PENDENCIA_CONFERENCIA).execute(entrada));
		
		for(Map<String, Object> linha:linhas){
		    retorno = new MovimentoConferencia();
		    retorno.setIdNota(Long.valueOf((Integer)linha.get("cNotaAplicFundoSistExter")));
		    retorno.setTipoFuncao(TipoFuncao.getTipoFuncao((String)linha.get("cTpoPendConfe")));
		    
		    Movimento movimentoReferenciado = new Movimento();
		    movimentoReferenciado.setIdNota(Long.valueOf((Integer)linha.get("cNotaAplicOrigeSistExter")));
		    retorno.setMovimentoReferenciado(movimentoReferenciado);
		}
	
		return retorno;
	}	
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * br.com.elnoza.web.custodia.service.data.dao.movimentacao.IMovimentacaoDAO
	 * #existeDuplicidadeMovimento
	 */
	@Override
	public boolean existeDuplicidadeMovimento(Movimento pMovimento, Boolean isFeitoConferido) {
		
		// Sends the movement's type, cotista, fundo, date, liquidation, criterion, quantity,
		// value, clearing and note to the duplicate-check procedure. A retorno below zero is an
		// error, above zero means a duplicate, and zero means none; any positive row makes the
		// answer true.
		boolean existeDuplicidade = false;
		
		// cIsFeitoConferido is 1 only for Boolean.TRUE; false and null both send 0. Criterion and
		// clearing may be null and are then bound as null.
		MapSqlParameterSource entrada = new MapSqlParameterSource()
		.addValue("cIsFeitoConferido", Boolean.TRUE.equals(isFeitoConferido) ? 1 : 0)
		.addValue(C_TIPO_MOVIMENTO, pMovimento.getTipoMovimento().getCodigo())
		.addValue("cdCotista", pMovimento.getCotista().getIdCotistaExterno())
		.addValue("cdFundo", pMovimento.getFundo().getIdFundoExterno())
		.addValue(D_DT_MOVIMENTO, pMovimento.getDataMovimento())
		.addValue(C_CODIGO_LIQUIDACAO, pMovimento.getTipoLiquidacao().getCodigoExterno())
		.addValue(C_CRITERIO_RESGATE, (pMovimento.getCriterioResgate() != null ?
				pMovimento.getCriterioResgate().getCodigo() : null))		
		.addValue("fQtCotasDigitadas", pMovimento.getQuantidadeDeCotasDigitada())
		.addValue("fValorDigitado", pMovimento.getValorDigitado())
		.addValue(C_CODIGO_CLEARING, (pMovimento.getCodigoClearing() != null ?
				pMovimento.getCodigoClearing().getCodigo() : null))
		.addValue(ID_NOTA_DIGITADA, pMovimento.getIdNotaDigitada());

		List<Map<String, Object>> linhas = obterResultado(super.criarChamadaProcedureLegado(PROC_VERIFICAR_DUPLICIDADE_MOVIMENTO).execute(entrada));
		for (Map<String, Object> linha : linhas) {
			int retorno = (Integer) linha.get(RETORNO);
			String mensagem = (String) linha.get(MSG);
			if (retorno < 0) {
				logManager.info(this, "Erro na verificação de duplicidade do movimento. Code:" + retorno + " Message:" + mensagem);
				throw new MovimentacaoDAOException(mensagem, String.valueOf(retorno));
			}
			if (retorno > 0) {
				existeDuplicidade = true;
			}
		}		
		return existeDuplicidade;
	}
	
	/* (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.movimentacao.IMovimentacaoDAO#isResgateLiquidoSolicitadoMaiorNoventaPorCento(br.com.elnoza.web.custodia.service.business.movimentacao.bean.Movimento)
	 */
	@Override
	public Boolean isResgateLiquidoSolicitadoMaiorNoventaPorCento(Movimento pMovimento) {

		// Asks a dedicated procedure about a net-value redemption for this cotista, fund, day and
		// value. retorno 1 gives true, negative values throw, and 0 or anything above 1 leaves the
		// answer false.
		Boolean isResgateLiquidoSolicitadoMaiorNoventaPorCento = false;
		
		// The movement date is truncated to midnight in the JVM's default time zone, so
		// 15:42:10.500 on a given day becomes 00:00:00.000 of that day. Only the day is sent.
		Calendar calendar = GregorianCalendar.getInstance();
		calendar.setTime(pMovimento.getDataMovimento());
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);

		Date dataMovimentoAux = calendar.getTime();		
		
		MapSqlParameterSource entrada = new MapSqlParameterSource()
		.addValue("cdCotista", pMovimento.getCotista().getIdCotistaExterno())
		.addValue("cdFundo", pMovimento.getFundo().getIdFundoExterno())
		.addValue(D_DT_MOVIMENTO, dataMovimentoAux)
		.addValue("fValorDigitado", pMovimento.getValorDigitado());	

		List<Map<String, Object>> linhas = obterResultado(super.criarChamadaProcedureLegado(PROC_VERIFICAR_RL_MAIOR_NOVENTA_POR_CENTO).execute(entrada));
		for (Map<String, Object> linha : linhas) {
			int retorno = (Integer) linha.get(RETORNO);
			String mensagem = (String) linha.get(MSG);
			// The ==1 test comes before the negative check. The two cannot both hold, so their
			// order does not change the outcome, and a later negative row still throws after an
			// earlier row set true.
			if (retorno == 1) {
				isResgateLiquidoSolicitadoMaiorNoventaPorCento = true;
			}
			if (retorno < 0) {
				logManager.info(this, "Erro na verificação de saldo  para um resgate pelo valor liquido. Code:" + retorno + " Message:" + mensagem);
				throw new MovimentacaoDAOException(mensagem, String.valueOf(retorno));
			}
		}		
		return isResgateLiquidoSolicitadoMaiorNoventaPorCento;
	}

}
