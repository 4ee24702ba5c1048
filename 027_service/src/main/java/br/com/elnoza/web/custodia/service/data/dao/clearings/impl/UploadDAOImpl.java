/*
 * Maps clearing-upload data to and from SQL Server stored procedures, using the call builder and
 * row extractor inherited from SpringJDBCBase. The broker and portfolio methods read and save
 * registry entries. A remessa is opened and updated through one procedure, which is told what to
 * do by a numeric action code. Movements for the three chambers are saved with the lot's
 * numeroRemessa, and projected CBLC entries are keyed by the movement number the caller passes in.
 * Execution records are numbered, created, updated, finalized and queried through two procedures,
 * again chosen by action code. The class keeps no state besides its constants, and each method
 * builds its own parameter source.
 */
package br.com.elnoza.web.custodia.service.data.dao.clearings.impl;

import br.com.elnoza.web.custodia.service.business.clearings.bean.Camara;
import br.com.elnoza.web.custodia.service.business.clearings.bean.CarteiraCblc;
import br.com.elnoza.web.custodia.service.business.clearings.bean.DadosLoteUpload;
import br.com.elnoza.web.custodia.service.business.clearings.bean.LancamentoPrevistoCblc;
import br.com.elnoza.web.custodia.service.business.clearings.bean.MovimentoCarteiraCblc;
import br.com.elnoza.web.custodia.service.business.clearings.bean.MovimentoCetip;
import br.com.elnoza.web.custodia.service.business.clearings.bean.MovimentoContaSelic;
import br.com.elnoza.web.custodia.service.business.clearings.bean.RegistroExecucao;
import br.com.elnoza.web.custodia.service.business.clearings.bean.SociedadeCorretora;
import br.com.elnoza.web.custodia.service.business.clearings.bean.TipoExtrato;
import br.com.elnoza.web.custodia.service.business.clearings.bean.UploadLoteEnvioCblc;
import br.com.elnoza.web.custodia.service.business.clearings.bean.UploadLoteEnvioCetip;
import br.com.elnoza.web.custodia.service.business.clearings.bean.UploadLoteEnvioSelic;
import br.com.elnoza.web.custodia.service.business.exception.ClearingsServiceException;
import br.com.elnoza.web.custodia.service.business.util.StringUtils;
import br.com.elnoza.web.custodia.service.data.dao.SpringJDBCBase;
import br.com.elnoza.web.custodia.service.data.dao.clearings.IUploadDAO;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;

/**
 * The Class UploadDAOImpl.
 *
 */
public class UploadDAOImpl extends SpringJDBCBase implements IUploadDAO {
	
	/** The Constant TIPO_ACAO_INCLUSAO_1. */
	public static final short TIPO_ACAO_INCLUSAO_1 = 1;
	
	/** The Constant TIPO_ACAO_ALTERACAO_2. */
	public static final short TIPO_ACAO_ALTERACAO_2 = 2;
	
	/** The Constant TIPO_ACAO_CONSULTA_1. */
	public static final short TIPO_ACAO_CONSULTA_1 = 1;
	
	/** The Constant TIPO_ACAO_CONSULTA_2. */
	public static final short TIPO_ACAO_CONSULTA_2 = 2;
	
	/** The Constant TIPO_ACAO_ALTERACAO_3. */
	public static final short TIPO_ACAO_ALTERACAO_3 = 3;
	
	/** The Constant TIPO_ACAO_INCLUSAO_4. */
	public static final short TIPO_ACAO_INCLUSAO_4 = 4;
	
	
	/* (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.clearings.IUploadDAO#consultarSociedadeCorretora()
	 */
	public List<SociedadeCorretora> consultarSociedadeCorretora() throws ClearingsServiceException {

		// Starts empty and stays empty when the procedure returns no rows, so callers get an empty
		// list rather than null.
		List<SociedadeCorretora> retorno = new ArrayList<SociedadeCorretora>();
				
		// The call takes no input parameters; obterResultado turns the map that execute returns
		// into the list of row maps walked below.
		List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedure("dbo.pSeltSocCrretClerg").execute());
		
		// One bean is built per row, in the order the procedure returns the rows.
		for (Map<String, Object> linha : linhas) { 

			SociedadeCorretora sociedadeCorretora = new SociedadeCorretora();
			
			// Numeric columns are cast to BigDecimal, so a driver that returns another type throws
			// ClassCastException and a null column throws NullPointerException; intValue drops any
			// fraction, so 12.0 becomes 12.
			sociedadeCorretora.setCodigoSociedadeCorretora(((BigDecimal) linha.get("cSocCrret")).intValue());
			// The name column is taken as a String without trimming or null checks.
			sociedadeCorretora.setNomeSociedadeCorretora((String) linha.get("rSocCrret"));
			// The identifier is kept in three int fields, each read from its own column and each
			// narrowed the same way as the code above.
			sociedadeCorretora.setCnpjCpfSociedadeCorretora(((BigDecimal) linha.get("cCnpjSocCrret")).intValue());
			sociedadeCorretora.setFilialCnpjSociedadeCorretora(((BigDecimal) linha.get("cFlialCnpjSocCrret")).intValue());
			sociedadeCorretora.setControleCnpjCpfSociedadeCorretora(((BigDecimal) linha.get("cCtrlCnpjSocCrret")).intValue());

			// The bean is added only after every field is set, so a failed cast aborts the whole
			// read and no partial list is returned.
			retorno.add(sociedadeCorretora);
		}
		
		// The returned list is a new ArrayList owned by the caller.
		return retorno;
	}
	
	/* (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.clearings.IUploadDAO#salvarSociedadeCorretora(br.com.elnoza.web.custodia.service.business.clearings.bean.SociedadeCorretora, int)
	 */
	public void salvarSociedadeCorretora(SociedadeCorretora sociedadeCorretora, int acao) {

		// Each key is the procedure's parameter name prefixed with par_; acao is passed through
		// unchanged, so the caller chooses the procedure's operation.
		SqlParameterSource entrada = new MapSqlParameterSource() 
		.addValue("par_cSocCrret", sociedadeCorretora.getCodigoSociedadeCorretora())
		.addValue( "par_rSocCrret", sociedadeCorretora.getNomeSociedadeCorretora())
		.addValue("par_cCnpjSocCrret", sociedadeCorretora.getCnpjCpfSociedadeCorretora())
		.addValue("par_cFlialCnpjSocCrret", sociedadeCorretora.getFilialCnpjSociedadeCorretora())
		.addValue("par_cCtrlCnpjSocCrret", sociedadeCorretora.getControleCnpjCpfSociedadeCorretora() )
		.addValue("par_cFuncBdscoManut", Long.valueOf(sociedadeCorretora.getUsuarioAlteracao()))
		.addValue("par_acao", acao );

		// Nothing is handed back to the caller; the method is used only for the write it triggers
		// in the database.
		super.obterResultado(super.criarChamadaProcedure("dbo.pMlttSocCrretClerg").execute(entrada));
	}
	
	/* (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.clearings.IUploadDAO#consultaCarteiraCblc()
	 */
	public List<CarteiraCblc> consultaCarteiraCblc(){
		// An empty list comes back when the procedure returns no rows.
		List<CarteiraCblc> retorno = new ArrayList<CarteiraCblc>();
		 
		// Same call-then-extract pattern as consultarSociedadeCorretora, against the portfolio
		// procedure.
		List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedure("dbo.pSeltCartCblcClerg").execute());
		
		for (Map<String, Object> linha : linhas) { 

			CarteiraCblc carteiraCblc = new CarteiraCblc();
			
			// Column names here are upper case, unlike the mixed-case broker columns above, and
			// the map lookups must match the keys exactly as the driver returns them.
			carteiraCblc.setCodigoCarteira(((BigDecimal) linha.get("NCARTCBLC")).longValue());
			carteiraCblc.setDescricaoCarteira((String) linha.get("RCARTCBLC"));			
			// The maintenance user column must be non-null, because longValue is called on the
			// cast result.
			carteiraCblc.setUsuarioAlteracao(((BigDecimal) linha.get("CFUNCBDSCOMANUT")).longValue());

			retorno.add(carteiraCblc);
		}
		
		return retorno;
	}
	
	/* (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.clearings.IUploadDAO#salvarCarteiraCblc(br.com.elnoza.web.custodia.service.business.clearings.bean.CarteiraCblc, int)
	 */
	public void salvarCarteiraCblc(CarteiraCblc carteiraCblc, int acao) {
		// The long code and user are wrapped in BigDecimal without rounding, for example 42
		// becomes BigDecimal 42; acao again selects the procedure's operation.
		SqlParameterSource entrada = new MapSqlParameterSource() 
		.addValue("par_nCartCblc", new BigDecimal(carteiraCblc.getCodigoCarteira()) )
		.addValue( "par_rCartCblc", carteiraCblc.getDescricaoCarteira())	
		.addValue("par_cFuncBdscoManut",new BigDecimal(carteiraCblc.getUsuarioAlteracao()))		
		.addValue("par_acao", acao);

		// As with salvarSociedadeCorretora, no result reaches the caller.
		super.obterResultado(super.criarChamadaProcedure("dbo.pMlttCartCblcClerg").execute(entrada));	
	}
	
	
	/* (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.clearings.IUploadDAO#gerarRemessaUpload(br.com.elnoza.web.custodia.service.business.clearings.bean.DadosLoteUpload)
	 */
	public long gerarRemessaUpload(DadosLoteUpload uploadLoteEnvio) throws ClearingsServiceException {
		
		// Holds the default result, which is returned when the procedure reports no remessa
		// number.
		long retorno = 0;
		
		// The action is TIPO_ACAO_INCLUSAO_1 (1). The chamber code goes through Short.toString
		// before BigDecimal, so code 3 becomes "3" and then BigDecimal 3; the movement total is
		// converted the same way from its long value.
		SqlParameterSource entrada = new MapSqlParameterSource() 
			.addValue("par_tipoAcao", Short.valueOf(TIPO_ACAO_INCLUSAO_1))
			.addValue("par_nCmara", new BigDecimal(Short.toString(uploadLoteEnvio.getCamara().getCodigo())))
			.addValue("par_cTpoExtrt", new BigDecimal(uploadLoteEnvio.getTipoExtrato().getCodigo()))
			.addValue("par_dMovtoClerg", uploadLoteEnvio.getData())
			.addValue("par_qTotMovtoRemss", new BigDecimal(Long.toString(uploadLoteEnvio.getQuantidadeTotalMovimentos())))
			.addValue("par_cFuncBdscoManut", new BigDecimal(uploadLoteEnvio.getCodigoUsuario()));
		
		// execute is read directly instead of going through obterResultado, because the result
		// needed is the output parameter par_nUltRemss in the returned map, not a row set.
		Map<String, Object> resultado = super.criarChamadaProcedure("dbo.pMlttExtrtClerg").execute(entrada);
		
		// Both a null map and an absent output key leave the result at 0, so 0 means that no
		// number was reported.
		if (resultado != null && resultado.get("par_nUltRemss") != null) {
			// The output value must come back as BigDecimal for this cast; longValue drops any
			// fraction.
			retorno = ((BigDecimal)resultado.get("par_nUltRemss")).longValue();
		}
		
		// The caller receives the number reported by the procedure; the movement methods below
		// send the lot's numeroRemessa as par_nRemssMovto.
		return retorno;
	}
	
	/* (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.clearings.IUploadDAO#atualizarRemessaUpload(br.com.elnoza.web.custodia.service.business.clearings.bean.DadosLoteUpload)
	 */
	public void atualizarRemessaUpload(DadosLoteUpload uploadLoteEnvio) throws ClearingsServiceException {
	
		// Builds the same six values as gerarRemessaUpload, but with TIPO_ACAO_ALTERACAO_2 (2), so
		// the same procedure is sent down its update path.
		SqlParameterSource entrada = new MapSqlParameterSource() 
			.addValue("par_tipoAcao", Short.valueOf(TIPO_ACAO_ALTERACAO_2))
			.addValue("par_nCmara", new BigDecimal(Short.toString(uploadLoteEnvio.getCamara().getCodigo())))
			.addValue("par_cTpoExtrt", new BigDecimal(uploadLoteEnvio.getTipoExtrato().getCodigo()))
			.addValue("par_dMovtoClerg", uploadLoteEnvio.getData())
			.addValue("par_qTotMovtoRemss", new BigDecimal(Long.toString(uploadLoteEnvio.getQuantidadeTotalMovimentos())))
			.addValue("par_cFuncBdscoManut", new BigDecimal(uploadLoteEnvio.getCodigoUsuario()));
			
		// The map that execute returns is not inspected, and no value is returned.
		super.criarChamadaProcedure("dbo.pMlttExtrtClerg").execute(entrada);
	}
	
	
	/* (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.clearings.IUploadDAO#salvarMovimentoCblc(br.com.elnoza.web.custodia.service.business.clearings.bean.MovimentoCarteiraCblc, br.com.elnoza.web.custodia.service.business.clearings.bean.UploadLoteEnvioCblc, int)
	 */
	public long salvarMovimentoCblc(MovimentoCarteiraCblc movimentoCarteiraCblc, UploadLoteEnvioCblc uploadLoteEnvioCblc, int numeroMovimento) throws ClearingsServiceException {

		// Boxed Long, so it remains null unless the procedure returns at least one row.
		Long retorno = null;

		// Each value is registered with an explicit SQL type, and the declarations below read
		// these types back through getSqlType, so a name must be spelled the same in both places.
		// Apart from the codes, the broker name, its three identifier parts and the portfolio
		// description are also sent. par_cRelatOrigeCblc is always an empty string, and the client
		// code is sent twice, under par_cFundoCblc and par_cFundoClerg.
		SqlParameterSource entrada = new MapSqlParameterSource() 
		.addValue("par_nCmara", new BigDecimal(Short.toString(uploadLoteEnvioCblc.getCamara().getCodigo())), Types.DECIMAL)
		.addValue("par_cTpoExtrt", new BigDecimal(uploadLoteEnvioCblc.getTipoExtrato().getCodigo()), Types.DECIMAL)
		.addValue("par_dMovtoClerg", uploadLoteEnvioCblc.getData(), Types.DATE)
		.addValue("par_nRemssMovto", new BigDecimal(uploadLoteEnvioCblc.getNumeroRemessa()), Types.DECIMAL)
		.addValue("par_cSocCrret", new BigDecimal(movimentoCarteiraCblc.getSociedadeCorretora().getCodigoSociedadeCorretora()), Types.DECIMAL)
		.addValue("par_nCartCblc", new BigDecimal(movimentoCarteiraCblc.getCarteiraCblc().getCodigoCarteira()), Types.DECIMAL)
		.addValue("par_cFundoCblc", Long.valueOf(movimentoCarteiraCblc.getCodigoClienteCblc()), Types.DECIMAL)
		.addValue("par_cRelatOrigeCblc", "", Types.NVARCHAR)
		.addValue("par_cNegocCblc", movimentoCarteiraCblc.getCodigoNegociacao(), Types.NVARCHAR)
		.addValue("par_cIsinCblc", movimentoCarteiraCblc.getCodigoIsin(), Types.NVARCHAR)
		.addValue("par_cSitDivddCblc", movimentoCarteiraCblc.getCodigoSituacaoDividendo(), Types.NVARCHAR)
		.addValue("par_cEspecCblc", movimentoCarteiraCblc.getCodigoEspecificacaoAtivo(), Types.NVARCHAR)
		.addValue("par_cSitMovtoCblc", movimentoCarteiraCblc.getCodigoSituacaoMovimento(), Types.NVARCHAR)
		.addValue("par_vSdoCtdiaCblc", movimentoCarteiraCblc.getVrSaldoCustodia(), Types.DECIMAL)
		.addValue("par_vSdoBloqDepCblc", movimentoCarteiraCblc.getVrSaldoBloqueado(), Types.DECIMAL)
		.addValue("par_rSocCrret", movimentoCarteiraCblc.getSociedadeCorretora().getNomeSociedadeCorretora(), Types.NVARCHAR)
		.addValue("par_cCnpjSocCrret", new BigDecimal(movimentoCarteiraCblc.getSociedadeCorretora().getCnpjCpfSociedadeCorretora()), Types.INTEGER)
		.addValue("par_cFlialCnpjSocCrret", new BigDecimal(movimentoCarteiraCblc.getSociedadeCorretora().getFilialCnpjSociedadeCorretora()), Types.INTEGER)
		.addValue("par_cCtrlCnpjSocCrret", new BigDecimal(movimentoCarteiraCblc.getSociedadeCorretora().getControleCnpjCpfSociedadeCorretora()), Types.INTEGER)
		.addValue("par_rCartCblc", movimentoCarteiraCblc.getCarteiraCblc().getDescricaoCarteira(), Types.NVARCHAR)
		.addValue("par_cFuncBdscoManut", new BigDecimal(uploadLoteEnvioCblc.getCodigoUsuario()), Types.DECIMAL)
		.addValue("par_cFundoClerg", Long.valueOf(movimentoCarteiraCblc.getCodigoClienteCblc()), Types.DECIMAL);
	
		// withoutProcedureColumnMetaDataAccess stops Spring from reading the procedure's parameter
		// list from the database. Only the declared parameters are bound, in declaration order, so
		// reordering or dropping a declaration shifts values into the wrong procedure parameters.
		// A declared name missing from entrada makes getSqlType return TYPE_UNKNOWN.
		List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedure("dbo.pMlttMovtoCblcClerg").withoutProcedureColumnMetaDataAccess()
				.declareParameters(new SqlParameter("par_nCmara", entrada.getSqlType("par_nCmara")))
				.declareParameters(new SqlParameter("par_cTpoExtrt", entrada.getSqlType("par_cTpoExtrt")))
				.declareParameters(new SqlParameter("par_dMovtoClerg", entrada.getSqlType("par_dMovtoClerg")))
				.declareParameters(new SqlParameter("par_nRemssMovto", entrada.getSqlType("par_nRemssMovto"))) 
				.declareParameters(new SqlParameter("par_cSocCrret", entrada.getSqlType("par_cSocCrret"))) 
				.declareParameters(new SqlParameter("par_nCartCblc", entrada.getSqlType("par_nCartCblc"))) 
				.declareParameters(new SqlParameter("par_cFundoCblc", entrada.getSqlType("par_cFundoCblc"))) 
				.declareParameters(new SqlParameter("par_cRelatOrigeCblc", entrada.getSqlType("par_cRelatOrigeCblc"))) 
				.declareParameters(new SqlParameter("par_cNegocCblc", entrada.getSqlType("par_cNegocCblc"))) 
				.declareParameters(new SqlParameter("par_cIsinCblc", entrada.getSqlType("par_cIsinCblc"))) 
				.declareParameters(new SqlParameter("par_cSitDivddCblc", entrada.getSqlType("par_cSitDivddCblc"))) 
				.declareParameters(new SqlParameter("par_cEspecCblc", entrada.getSqlType("par_cEspecCblc"))) 
				.declareParameters(new SqlParameter("par_cSitMovtoCblc", entrada.getSqlType("par_cSitMovtoCblc"))) 
				.declareParameters(new SqlParameter("par_vSdoCtdiaCblc", entrada.getSqlType("par_vSdoCtdiaCblc"))) 
				.declareParameters(new SqlParameter("par_vSdoBloqDepCblc", entrada.getSqlType("par_vSdoBloqDepCblc"))) 
				.declareParameters(new SqlParameter("par_rSocCrret", entrada.getSqlType("par_rSocCrret"))) 
				.declareParameters(new SqlParameter("par_cCnpjSocCrret", entrada.getSqlType("par_cCnpjSocCrret"))) 
				.declareParameters(new SqlParameter("par_cFlialCnpjSocCrret", entrada.getSqlType("par_cFlialCnpjSocCrret"))) 
				.declareParameters(new SqlParameter("par_cCtrlCnpjSocCrret", entrada.getSqlType("par_cCtrlCnpjSocCrret"))) 
				.declareParameters(new SqlParameter("par_rCartCblc", entrada.getSqlType("par_rCartCblc"))) 
				.declareParameters(new SqlParameter("par_cFuncBdscoManut", entrada.getSqlType("par_cFuncBdscoManut")))
				.declareParameters(new SqlParameter("par_cFundoClerg", entrada.getSqlType("par_cFundoClerg")))
				.execute(entrada));
		
		// Only the first row is read, and its "retorno" column must be a non-null BigDecimal.
		if (!linhas.isEmpty()) {
			retorno = ((BigDecimal)linhas.get(0).get("retorno")).longValue();
		}
		
		// Returns the number read from the "retorno" column, narrowed to long.
		return retorno;
	}
	
	/* (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.clearings.IUploadDAO#salvarLancamentosPrevistosCblc(br.com.elnoza.web.custodia.service.business.clearings.bean.MovimentoCarteiraCblc, br.com.elnoza.web.custodia.service.business.clearings.bean.UploadLoteEnvioCblc, int)
	 */
	public void salvarLancamentosPrevistosCblc(MovimentoCarteiraCblc movimentoCarteiraCblc, UploadLoteEnvioCblc uploadLoteEnvioCblc, int numeroMovimento) throws ClearingsServiceException {
					
		// Makes one procedure call per projected entry, so an empty list makes no call. Each call
		// is separate, and a failure part-way leaves the earlier entries already sent.
		for (LancamentoPrevistoCblc lancamentoPrevisto : movimentoCarteiraCblc.getLancamentosPrevistosDoMovimento()) {

			// The chamber is fixed at 1 here instead of being read from the lot as in
			// salvarMovimentoCblc. numeroMovimento ties each entry to its movement; for example, 7
			// is sent as par_nMovtoCart 7 for every entry of that movement.
			SqlParameterSource entrada = new MapSqlParameterSource() 
			.addValue("par_nCmara", new BigDecimal(1), Types.DECIMAL)
			.addValue("par_cTpoExtrt", new BigDecimal(uploadLoteEnvioCblc.getTipoExtrato().getCodigo()), Types.DECIMAL)
			.addValue("par_dMovtoClerg", uploadLoteEnvioCblc.getData(), Types.DATE)
			.addValue("par_nRemssMovto", new BigDecimal(uploadLoteEnvioCblc.getNumeroRemessa()), Types.DECIMAL)
			.addValue("par_nMovtoCart", new BigDecimal(numeroMovimento), Types.DECIMAL)
			.addValue("par_dPrevtLctoCblc", lancamentoPrevisto.getDataPrevistaLancamentoCblc(), Types.DATE)
			.addValue("par_vLctoCredtPrevt", lancamentoPrevisto.getValorLancamentoPrevistoCreditoCblc(), Types.DECIMAL)
			.addValue("par_vLctoDebPrevt", lancamentoPrevisto.getValorLancamentoPrevistoDebitoCblc(), Types.DECIMAL)
			.addValue("par_cFuncBdscoManut", new BigDecimal(uploadLoteEnvioCblc.getCodigoUsuario()), Types.DECIMAL);

			// Uses the same metadata-free call as salvarMovimentoCblc; the declared list repeats
			// entrada's keys in order, and each type is read back from entrada.
			super.obterResultado(super.criarChamadaProcedure("dbo.pMlttLctoPrevtCblc").withoutProcedureColumnMetaDataAccess()
					.declareParameters(new SqlParameter("par_nCmara", entrada.getSqlType("par_nCmara")))
					.declareParameters(new SqlParameter("par_cTpoExtrt", entrada.getSqlType("par_cTpoExtrt")))
					.declareParameters(new SqlParameter("par_dMovtoClerg", entrada.getSqlType("par_dMovtoClerg")))
					.declareParameters(new SqlParameter("par_nRemssMovto", entrada.getSqlType("par_nRemssMovto"))) 
					.declareParameters(new SqlParameter("par_nMovtoCart", entrada.getSqlType("par_nMovtoCart"))) 
					.declareParameters(new SqlParameter("par_dPrevtLctoCblc", entrada.getSqlType("par_dPrevtLctoCblc"))) 
					.declareParameters(new SqlParameter("par_vLctoCredtPrevt", entrada.getSqlType("par_vLctoCredtPrevt"))) 
					.declareParameters(new SqlParameter("par_vLctoDebPrevt", entrada.getSqlType("par_vLctoDebPrevt"))) 
					.declareParameters(new SqlParameter("par_cFuncBdscoManut", entrada.getSqlType("par_cFuncBdscoManut"))).execute(entrada));
		}
		
	}
	
	
	/* (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.clearings.IUploadDAO#salvarMovimentosSelic(br.com.elnoza.web.custodia.service.business.clearings.bean.MovimentoContaSelic, br.com.elnoza.web.custodia.service.business.clearings.bean.UploadLoteEnvioSelic, int)
	 */
	public long salvarMovimentosSelic(MovimentoContaSelic movimentoContaSelic, UploadLoteEnvioSelic uploadLoteEnvioSelic, int numeroMovimento) throws ClearingsServiceException {

		// Built up below as a decimal string, so a suffix can be added by string concatenation
		// before it is converted to BigDecimal.
		String usuario = null;
		// Holds the value that the method returns.
		long retorno = 0;
		
		// The long user code becomes its decimal text, for example 12345 becomes "12345".
		usuario = Long.toString(uploadLoteEnvioSelic.getCodigoUsuario());
		
		// Acrescenta ao codigo do usuario um sufixo conforme a posicao liquida seja de debito ou de credito
		if (movimentoContaSelic.getCreditoDebitoPosicaoLiquida().equalsIgnoreCase("D")) {
			// Debit appends "00", so "12345" becomes "1234500", which is later sent as BigDecimal
			// 1234500. The indicator must be non-null, because equalsIgnoreCase is called on it,
			// and the match ignores case, so "d" also matches.
			usuario = usuario +"00";
		} else if (movimentoContaSelic.getCreditoDebitoPosicaoLiquida().equalsIgnoreCase("C")) {
			// Credit appends "01", so "12345" becomes "1234501". Any other indicator leaves
			// "12345" unchanged, and that value is then sent with no suffix.
			usuario = usuario+"01";
		}
		
		// The chamber is fixed at 2 and the statement type at 1, whatever the lot holds. The
		// account number is sent both as text (par_cFundoSelic) and as a decimal
		// (par_nCtaTtlarSelic), and the title code both as a decimal and as text
		// (par_cFundoClerg). The generation time is wrapped in java.sql.Date from its epoch
		// milliseconds but declared as TIMESTAMP. Every descriptive account field passes through
		// StringUtils.filtrar before binding.
		SqlParameterSource entrada = new MapSqlParameterSource() 
		.addValue("par_nCmara", new BigDecimal(Short.toString((short)2)), Types.DECIMAL)
		.addValue("par_cTpoExtrt", new BigDecimal(Short.toString((short)1)), Types.DECIMAL)
		.addValue("par_dMovtoClerg", uploadLoteEnvioSelic.getData(), Types.DATE)
		.addValue("par_nRemssMovto", new BigDecimal(uploadLoteEnvioSelic.getNumeroRemessa()), Types.DECIMAL)
		.addValue("par_cFundoSelic", movimentoContaSelic.getContaSelic().getNumeroConta(), Types.NVARCHAR)
		.addValue("par_cTitloFedrlSelic",	new BigDecimal(movimentoContaSelic.getCodigoTitulo()), Types.DECIMAL)
		.addValue("par_dAbertDiaSegui", movimentoContaSelic.getLoteSelic().getDataAbertura(), Types.DATE)
		.addValue("par_hGeracSelic", new Date(movimentoContaSelic.getLoteSelic().getDataHoraGeracaoMovimento().getTime()), Types.TIMESTAMP)
		.addValue("par_dVcto", movimentoContaSelic.getDataVencimento(), Types.DATE)
		.addValue("par_vSdoAnterSelic", movimentoContaSelic.getPosicaoAbertura(), Types.DECIMAL)
		.addValue("par_vSdoAtualSelic", movimentoContaSelic.getPosicaoFechamento(), Types.DECIMAL)
		.addValue("par_vPosicRcoprSelic", movimentoContaSelic.getPosicaoRecompra(), Types.DECIMAL)
		.addValue("par_vPosicRevdaSelic", movimentoContaSelic.getPosicaoRevenda(), Types.DECIMAL)
		.addValue("par_vPosicLiqSelic", movimentoContaSelic.getPosicaoLiquida(), Types.DECIMAL)
		.addValue("par_cFuncBdscoManut", new BigDecimal(usuario), Types.DECIMAL)
		.addValue("par_rSglSelic", movimentoContaSelic.getSiglaTitulo(), Types.NVARCHAR)
		.addValue("par_cFundoClerg", movimentoContaSelic.getCodigoTitulo(), Types.NVARCHAR)
		.addValue("par_nCtaTtlarSelic", new BigDecimal(movimentoContaSelic.getContaSelic().getNumeroConta()), Types.DECIMAL)
		.addValue("par_rTpoCtaSelic", StringUtils.filtrar(movimentoContaSelic.getContaSelic().getTipoConta()), Types.NVARCHAR)
		.addValue("par_rComplTpoCtaSelic", StringUtils.filtrar(movimentoContaSelic.getContaSelic().getTipoCliente()), Types.NVARCHAR)
		.addValue("par_cCnpjCpfCli", new BigDecimal(Long.toString(movimentoContaSelic.getContaSelic().getCpfCnpjParticipante())), Types.DECIMAL)
		.addValue("par_cFlialCnpjCpfCli", new BigDecimal(Integer.toString(movimentoContaSelic.getContaSelic().getFilialParticipante())), Types.DECIMAL)
		.addValue("par_cCtrlCnpjCpfCli", new BigDecimal(Integer.toString(movimentoContaSelic.getContaSelic().getControleParticipante())), Types.DECIMAL)
		.addValue("par_iCliSelic", StringUtils.filtrar(movimentoContaSelic.getContaSelic().getNomeCliente()), Types.NVARCHAR)
		.addValue("par_rTpoCliSelic", StringUtils.filtrar(movimentoContaSelic.getContaSelic().getComplemento()), Types.NVARCHAR)
		.addValue("par_cPartcSelic", StringUtils.filtrar(movimentoContaSelic.getContaSelic().getCodigoParticipante()), Types.NVARCHAR)
		.addValue("par_iPartcSelic", StringUtils.filtrar(movimentoContaSelic.getContaSelic().getNomeParticipante()), Types.NVARCHAR)
		.addValue("par_cTrnsmCmnddSelic", StringUtils.filtrar(movimentoContaSelic.getContaSelic().getCodigoTransComando()), Types.NVARCHAR)
		.addValue("par_iTrnsmCmnddSelic", StringUtils.filtrar(movimentoContaSelic.getContaSelic().getNomeTransComando()), Types.NVARCHAR)
		.addValue("par_cAdmSelic", StringUtils.filtrar(movimentoContaSelic.getContaSelic().getCodigoAdministrador()), Types.NVARCHAR)	
		.addValue("par_iAdmSelic", StringUtils.filtrar(movimentoContaSelic.getContaSelic().getNomeAdministrador()), Types.NVARCHAR)
		.addValue("par_iDeptoSelic", StringUtils.filtrar(movimentoContaSelic.getContaSelic().getDepartamento()), Types.NVARCHAR);
		
		// A positional call like the CBLC one: with metadata access off, the order of these
		// declarations decides which value lands in which procedure parameter, and each type comes
		// from the matching entrada key.
		super.obterResultado(super.criarChamadaProcedure("dbo.pMlttMovtoSelicClerg01").withoutProcedureColumnMetaDataAccess()
			.declareParameters(new SqlParameter("par_nCmara", entrada.getSqlType("par_nCmara")))
			.declareParameters(new SqlParameter("par_cTpoExtrt", entrada.getSqlType("par_cTpoExtrt")))
			.declareParameters(new SqlParameter("par_dMovtoClerg", entrada.getSqlType("par_dMovtoClerg")))
			.declareParameters(new SqlParameter("par_nRemssMovto", entrada.getSqlType("par_nRemssMovto"))) 
			.declareParameters(new SqlParameter("par_cFundoSelic", entrada.getSqlType("par_cFundoSelic"))) 
			.declareParameters(new SqlParameter("par_cTitloFedrlSelic", entrada.getSqlType("par_cTitloFedrlSelic"))) 
			.declareParameters(new SqlParameter("par_dAbertDiaSegui", entrada.getSqlType("par_dAbertDiaSegui"))) 
			.declareParameters(new SqlParameter("par_hGeracSelic", entrada.getSqlType("par_hGeracSelic"))) 
			.declareParameters(new SqlParameter("par_dVcto", entrada.getSqlType("par_dVcto"))) 
			.declareParameters(new SqlParameter("par_vSdoAnterSelic", entrada.getSqlType("par_vSdoAnterSelic"))) 
			.declareParameters(new SqlParameter("par_vSdoAtualSelic", entrada.getSqlType("par_vSdoAtualSelic"))) 
			.declareParameters(new SqlParameter("par_vPosicRcoprSelic", entrada.getSqlType("par_vPosicRcoprSelic"))) 
			.declareParameters(new SqlParameter("par_vPosicRevdaSelic", entrada.getSqlType("par_vPosicRevdaSelic"))) 
			.declareParameters(new SqlParameter("par_vPosicLiqSelic", entrada.getSqlType("par_vPosicLiqSelic"))) 
			.declareParameters(new SqlParameter("par_cFuncBdscoManut", entrada.getSqlType("par_cFuncBdscoManut"))) 
			.declareParameters(new SqlParameter("par_rSglSelic", entrada.getSqlType("par_rSglSelic"))) 			
			.declareParameters(new SqlParameter("par_cFundoClerg", entrada.getSqlType("par_cFundoClerg")))			
			.declareParameters(new SqlParameter("par_nCtaTtlarSelic", entrada.getSqlType("par_nCtaTtlarSelic")))
			.declareParameters(new SqlParameter("par_rTpoCtaSelic", entrada.getSqlType("par_rTpoCtaSelic")))
			.declareParameters(new SqlParameter("par_rComplTpoCtaSelic", entrada.getSqlType("par_rComplTpoCtaSelic")))
			.declareParameters(new SqlParameter("par_cCnpjCpfCli", entrada.getSqlType("par_cCnpjCpfCli")))
			.declareParameters(new SqlParameter("par_cFlialCnpjCpfCli", entrada.getSqlType("par_cFlialCnpjCpfCli")))
			.declareParameters(new SqlParameter("par_cCtrlCnpjCpfCli", entrada.getSqlType("par_cCtrlCnpjCpfCli")))
			.declareParameters(new SqlParameter("par_iCliSelic", entrada.getSqlType("par_iCliSelic")))
			.declareParameters(new SqlParameter("par_rTpoCliSelic", entrada.getSqlType("par_rTpoCliSelic")))
			.declareParameters(new SqlParameter("par_cPartcSelic", entrada.getSqlType("par_cPartcSelic")))
			.declareParameters(new SqlParameter("par_iPartcSelic", entrada.getSqlType("par_iPartcSelic")))
			.declareParameters(new SqlParameter("par_cTrnsmCmnddSelic", entrada.getSqlType("par_cTrnsmCmnddSelic")))
			.declareParameters(new SqlParameter("par_iTrnsmCmnddSelic", entrada.getSqlType("par_iTrnsmCmnddSelic")))
			.declareParameters(new SqlParameter("par_cAdmSelic", entrada.getSqlType("par_cAdmSelic")))
			.declareParameters(new SqlParameter("par_iAdmSelic", entrada.getSqlType("par_iAdmSelic")))
			.declareParameters(new SqlParameter("par_iDeptoSelic", entrada.getSqlType("par_iDeptoSelic")))				
			.execute(entrada));
	
		return retorno;
	}
	
	/* (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.clearings.IUploadDAO#salvarMovimentosCetip(br.com.elnoza.web.custodia.service.business.clearings.bean.MovimentoCetip, br.com.elnoza.web.custodia.service.business.clearings.bean.UploadLoteEnvioCetip, int)
	 */
	public long salvarMovimentosCetip(MovimentoCetip movimentoCetip, UploadLoteEnvioCetip uploadLoteEnvioCetip, int numeroMovimento) throws ClearingsServiceException {

		long retorno = 0;
				
		// The chamber is fixed at 3 and the statement type at 1. Unlike the other movement
		// methods, no user code is sent. The issue date is typed TIMESTAMP while the other dates
		// are DATE, and the custody position type is boxed to Long and typed NUMERIC.
		SqlParameterSource entrada = new MapSqlParameterSource() 
		.addValue("par_nCmara", new BigDecimal(Short.toString((short)3)), Types.DECIMAL)
		.addValue("par_cTpoExtrt", new BigDecimal(Short.toString((short)1)), Types.DECIMAL)
		.addValue("par_dMovtoClerg", uploadLoteEnvioCetip.getData(), Types.DATE)
		.addValue("par_nRemssMovto", new BigDecimal(uploadLoteEnvioCetip.getNumeroRemessa()), Types.DECIMAL)
		.addValue("par_rCetipPart", movimentoCetip.getNomeCetipParticipante(), Types.NVARCHAR)
		.addValue("par_cCetipPart", movimentoCetip.getCodigoCetipParticipante(), Types.NVARCHAR)
		.addValue("par_cSisCetip", movimentoCetip.getSistemaCetip(), Types.NVARCHAR)
		.addValue("par_cTpInstFinan", movimentoCetip.getTipoInstrumentoFinanceiro(), Types.NVARCHAR)
		.addValue("par_cInstFinan", movimentoCetip.getInstrumentoFinanceiro(), Types.NVARCHAR)
		.addValue("par_cIsinCetip", movimentoCetip.getIsinCetip(), Types.NVARCHAR)
		.addValue("par_cIdenTitCetip", movimentoCetip.getIdentificadorTituloCetip(), Types.NVARCHAR)
		.addValue("par_cEmisRegis", movimentoCetip.getEmissorRegistrador(), Types.NVARCHAR)
		.addValue("par_dEmis", movimentoCetip.getDataEmissao(), Types.TIMESTAMP)
		.addValue("par_dVcto", movimentoCetip.getDataVencimento(), Types.DATE)
		.addValue("par_cFir", movimentoCetip.getValorfir(), Types.DECIMAL)
		.addValue("par_cTpPosCust", Long.valueOf(movimentoCetip.getTipoPosicaoCustodia()), Types.NUMERIC)
		.addValue("par_qCart", movimentoCetip.getQuantidadeCarteira(), Types.DECIMAL)
		.addValue("par_vNomin", movimentoCetip.getValorNominal(), Types.DECIMAL)
		.addValue("par_vPuCurv", movimentoCetip.getValorPuCurva(), Types.DECIMAL)
		.addValue("par_dCurv", movimentoCetip.getDataCurva(), Types.DATE)
		.addValue("par_vJurVencNaoPag", movimentoCetip.getValorJurosVencidosNaoPagos(), Types.DECIMAL)
		.addValue("par_vJurProRata", movimentoCetip.getValorJurosProRata(), Types.DECIMAL)
		.addValue("par_dResg", movimentoCetip.getDataResgate(), Types.DATE)
		.addValue("par_cResgAntec", movimentoCetip.getCondicaoResgAntecipado(), Types.NVARCHAR)
		.addValue("par_dResgAntecIni", movimentoCetip.getDataInicioResgateAntecipado(), Types.DATE);
		
		// The declarations repeat entrada's keys in the same order; adding a parameter means
		// adding it in both places, at the position the procedure expects.
		super.obterResultado(super.criarChamadaProcedure("dbo.PMLTTMOVTOCETIPVINTEUMCLERG").withoutProcedureColumnMetaDataAccess()
				.declareParameters(new SqlParameter("par_nCmara", entrada.getSqlType("par_nCmara")))
				.declareParameters(new SqlParameter("par_cTpoExtrt", entrada.getSqlType("par_cTpoExtrt")))
				.declareParameters(new SqlParameter("par_dMovtoClerg", entrada.getSqlType("par_dMovtoClerg")))
				.declareParameters(new SqlParameter("par_nRemssMovto", entrada.getSqlType("par_nRemssMovto"))) 
				.declareParameters(new SqlParameter("par_rCetipPart", entrada.getSqlType("par_rCetipPart"))) 
				.declareParameters(new SqlParameter("par_cCetipPart", entrada.getSqlType("par_cCetipPart")))
				.declareParameters(new SqlParameter("par_cSisCetip", entrada.getSqlType("par_cSisCetip")))
				.declareParameters(new SqlParameter("par_cTpInstFinan", entrada.getSqlType("par_cTpInstFinan")))
				.declareParameters(new SqlParameter("par_cInstFinan", entrada.getSqlType("par_cInstFinan")))
				.declareParameters(new SqlParameter("par_cIsinCetip", entrada.getSqlType("par_cIsinCetip")))
				.declareParameters(new SqlParameter("par_cIdenTitCetip", entrada.getSqlType("par_cIdenTitCetip")))
				.declareParameters(new SqlParameter("par_cEmisRegis", entrada.getSqlType("par_cEmisRegis")))
				.declareParameters(new SqlParameter("par_dEmis", entrada.getSqlType("par_dEmis")))
				.declareParameters(new SqlParameter("par_dVcto", entrada.getSqlType("par_dVcto")))
				.declareParameters(new SqlParameter("par_cFir", entrada.getSqlType("par_cFir")))
				.declareParameters(new SqlParameter("par_cTpPosCust", entrada.getSqlType("par_cTpPosCust")))
				.declareParameters(new SqlParameter("par_qCart", entrada.getSqlType("par_qCart")))
				.declareParameters(new SqlParameter("par_vNomin", entrada.getSqlType("par_vNomin")))
				.declareParameters(new SqlParameter("par_vPuCurv", entrada.getSqlType("par_vPuCurv")))	
				.declareParameters(new SqlParameter("par_dCurv", entrada.getSqlType("par_dCurv")))			
				.declareParameters(new SqlParameter("par_vJurVencNaoPag", entrada.getSqlType("par_vJurVencNaoPag")))
				.declareParameters(new SqlParameter("par_vJurProRata", entrada.getSqlType("par_vJurProRata")))
				.declareParameters(new SqlParameter("par_dResg", entrada.getSqlType("par_dResg")))
				.declareParameters(new SqlParameter("par_cResgAntec", entrada.getSqlType("par_cResgAntec")))
				.declareParameters(new SqlParameter("par_dResgAntecIni", entrada.getSqlType("par_dResgAntecIni")))				
				.execute(entrada));
			
		return retorno;
	}
	
	
	/* (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.clearings.IUploadDAO#gerarNumeroRegistroExecucao(long)
	 */
	public int gerarNumeroRegistroExecucao(long codigoUsuario) throws ClearingsServiceException {

		// -1 is the result when the procedure reports no number, which keeps it apart from any
		// number that is reported.
		int retorno = -1;

		// Action TIPO_ACAO_INCLUSAO_4 (4), with every input except the user code bound as null, so
		// the procedure is called with the user alone.
		SqlParameterSource entrada = new MapSqlParameterSource() 
			.addValue("par_tipoAcao", Short.valueOf(TIPO_ACAO_INCLUSAO_4))
			.addValue("par_nRegFileExec", null)
			.addValue("par_nCmara", null)
			.addValue("par_cTpoExtrt", null)
			.addValue("par_dMovtoClerg", null)
			.addValue("par_nRemssMovto", null)
			.addValue("par_nStaExec", null)
			.addValue("par_rDesStaExec", null)		
			.addValue("par_rFileName", null)
			.addValue("par_cFuncBdscoManut", Long.valueOf(codigoUsuario)); 
		
		// execute is read directly because the value sought is the output parameter par_nRegExec.
		Map<String, Object> resultado = super.criarChamadaProcedure("dbo.pMlttRegExecClerg").execute(entrada);
		
		// A null map or a missing output value leaves the result at -1.
		if (resultado != null && resultado.get("par_nRegExec") != null) {
			// The output must be a BigDecimal; intValue narrows it to int.
			retorno = ((BigDecimal)resultado.get("par_nRegExec")).intValue();
		}
		
		return retorno;	
	}
	
	/* (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.clearings.IUploadDAO#gerarRegistroExecucao(br.com.elnoza.web.custodia.service.business.clearings.bean.RegistroExecucao)
	 */
	public int gerarRegistroExecucao(RegistroExecucao registroExecucao) throws ClearingsServiceException {

		// -1 again means that no par_nRegExec came back.
		int retorno = -1;

		// Action TIPO_ACAO_INCLUSAO_1 (1). Unlike gerarNumeroRegistroExecucao, this sends the full
		// record, including the id pair (par_nRegExec, par_nRegFileExec) that the caller sets on
		// the bean, along with status, description and file name.
		SqlParameterSource entrada = new MapSqlParameterSource() 
			.addValue("par_tipoAcao", Short.valueOf(TIPO_ACAO_INCLUSAO_1))
			.addValue("par_nRegExec", new Integer(registroExecucao.getIdRegistroExecucao()))
			.addValue("par_nRegFileExec", new Short(registroExecucao.getIdRegistroArquivoExecucao())) 
			.addValue("par_nCmara", new BigDecimal(Short.toString(registroExecucao.getCamara().getCodigo())))
			.addValue("par_cTpoExtrt", new BigDecimal(registroExecucao.getTipoExtrato().getCodigo()))
			.addValue("par_dMovtoClerg", registroExecucao.getData())
			.addValue("par_nRemssMovto", new BigDecimal(registroExecucao.getNumeroRemessa()))
			.addValue("par_nStaExec", new BigDecimal(registroExecucao.getStatusExecucao()))
			.addValue("par_rDesStaExec", registroExecucao.getDescricaoExecucao())		
			.addValue("par_rFileName", registroExecucao.getFileName())
			.addValue("par_cFuncBdscoManut", Long.valueOf(registroExecucao.getCodigoUsuario())); 

		// Calls the same procedure as gerarNumeroRegistroExecucao; the action code alone selects
		// the path.
		Map<String, Object> resultado = super.criarChamadaProcedure("dbo.pMlttRegExecClerg").execute(entrada);
		
		// The same output read as in gerarNumeroRegistroExecucao: a missing map or value keeps -1,
		// otherwise par_nRegExec is narrowed to int.
		if (resultado != null && resultado.get("par_nRegExec") != null) {
			retorno = ((BigDecimal)resultado.get("par_nRegExec")).intValue();
		}
		
		return retorno;	
	}
	
	/* (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.clearings.IUploadDAO#atualizarRegistroExecucao(br.com.elnoza.web.custodia.service.business.clearings.bean.RegistroExecucao)
	 */
	public void atualizarRegistroExecucao(RegistroExecucao registroExecucao) throws ClearingsServiceException {
				
		// Action TIPO_ACAO_ALTERACAO_3 (3). Only the id pair and the description carry values, and
		// every other input is bound as null.
		SqlParameterSource entrada = new MapSqlParameterSource() 
			.addValue("par_tipoAcao", Short.valueOf(TIPO_ACAO_ALTERACAO_3))
			.addValue("par_nCmara", null)
			.addValue("par_cTpoExtrt", null)
			.addValue("par_dMovtoClerg", null)
			.addValue("par_nRemssMovto", null)
			.addValue("par_nStaExec", null)
			.addValue("par_cFuncBdscoManut", null)
			// nRegExec param for update
			.addValue("par_nRegExec", new Integer(registroExecucao.getIdRegistroExecucao()))
			.addValue("par_nRegFileExec", new Short(registroExecucao.getIdRegistroArquivoExecucao())) 
			.addValue("par_rFileName", null)
			.addValue("par_rDesStaExec", registroExecucao.getDescricaoExecucao());

		// The returned map is ignored, and no result is given to the caller.
		super.criarChamadaProcedure("dbo.pMlttRegExecClerg").execute(entrada);
	}
	
	/* (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.clearings.IUploadDAO#finalizarRegistroExecucao(br.com.elnoza.web.custodia.service.business.clearings.bean.RegistroExecucao)
	 */
	public long finalizarRegistroExecucao(RegistroExecucao registroExecucao) throws ClearingsServiceException {
			
		long retorno = 0;
		
		// Action TIPO_ACAO_ALTERACAO_2 (2) sends the id pair with the chamber, statement type,
		// date, remessa, status, description and user; only the file name is null, unlike
		// atualizarRegistroExecucao, which leaves most fields null.
		SqlParameterSource entrada = new MapSqlParameterSource() 
			.addValue("par_tipoAcao", Short.valueOf(TIPO_ACAO_ALTERACAO_2))
			.addValue("par_nRegFileExec", new Short(registroExecucao.getIdRegistroArquivoExecucao())) 
			.addValue("par_nRegExec", new Integer(registroExecucao.getIdRegistroExecucao()))
			.addValue("par_nCmara", new BigDecimal(Short.toString(registroExecucao.getCamara().getCodigo())))
			.addValue("par_cTpoExtrt", new BigDecimal(registroExecucao.getTipoExtrato().getCodigo()))
			.addValue("par_dMovtoClerg", registroExecucao.getData())
			.addValue("par_nRemssMovto", new BigDecimal(registroExecucao.getNumeroRemessa()))
			.addValue("par_nStaExec", new BigDecimal(registroExecucao.getStatusExecucao()))
			.addValue("par_rDesStaExec", registroExecucao.getDescricaoExecucao())		
			.addValue("par_rFileName", null)
			.addValue("par_cFuncBdscoManut", Long.valueOf(registroExecucao.getCodigoUsuario()));
			
		// Same procedure as the other execution-record writes, and its output map is not read.
		super.criarChamadaProcedure("dbo.pMlttRegExecClerg").execute(entrada);		
		
		return retorno;
	}
		
	/* (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.clearings.IUploadDAO#consultarRegistroExecucao(br.com.elnoza.web.custodia.service.business.clearings.bean.RegistroExecucao)
	 */
	public RegistroExecucao consultarRegistroExecucao(RegistroExecucao registroExecucao) throws ClearingsServiceException {

		// Stays null when the lookup finds no row, so callers must check for null.
		RegistroExecucao retorno = null;

		// Query action TIPO_ACAO_CONSULTA_1 (1) looks the record up by its id pair; chamber,
		// statement type and user are sent as zero rather than null.
		SqlParameterSource entrada = new MapSqlParameterSource() 
			.addValue("par_tipoAcao", Short.valueOf(TIPO_ACAO_CONSULTA_1))						
			.addValue("par_nCmara", new BigDecimal(0))
			.addValue("par_cTpoExtrt", new BigDecimal(0))
			.addValue("par_cFuncBdscoManut", new BigDecimal(0))
			.addValue("par_nRegExec", new Integer(registroExecucao.getIdRegistroExecucao()))
			.addValue("par_nRegFileExec", new Short(registroExecucao.getIdRegistroArquivoExecucao()));
		
		// Rows come from the select procedure, not from pMlttRegExecClerg, and obterResultado
		// extracts them from the execute map.
		List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedure("dbo.pSeltRegExecClerg").execute(entrada));
		
		// Only the first row is mapped, and any further rows are ignored.
		if (!linhas.isEmpty()) {

			retorno = new RegistroExecucao(); 
			// nRegExec and nRegFileExec are cast straight to Integer and Short, unlike the
			// BigDecimal casts elsewhere, so the driver must return exactly those types for these
			// columns.
			retorno.setIdRegistroExecucao((Integer)linhas.get(0).get("nRegExec"));
			retorno.setIdRegistroArquivoExecucao((Short)linhas.get(0).get("nRegFileExec"));			
			// The chamber code is narrowed with shortValue, so a column value of 3 becomes (short)
			// 3.
			retorno.setCamara(new Camara(((BigDecimal)linhas.get(0).get("nCmara")).shortValue()));
			// The statement type is built from the chamber code just set plus the cTpoExtrt
			// column, so setCamara must run before this line.
			retorno.setTipoExtrato(new TipoExtrato(retorno.getCamara().getCodigo(), ((BigDecimal)linhas.get(0).get("cTpoExtrt")).shortValue()));
			// The date and time columns are cast to java.util.Date, which the JDBC date and
			// timestamp types extend; null columns pass through as null.
			retorno.setData((java.util.Date)linhas.get(0).get("dMovtoClerg"));
			// The remessa, status and user columns must be non-null BigDecimal values, because
			// their numeric accessors are called on the cast result.
			retorno.setNumeroRemessa(((BigDecimal)linhas.get(0).get("nRemssMovto")).longValue());
			retorno.setStatusExecucao(((BigDecimal)linhas.get(0).get("nStaExec")).intValue());
			retorno.setDescricaoExecucao((String)linhas.get(0).get("rDesStaExec"));
			retorno.setFileName((String)linhas.get(0).get("rFileName"));			
			// Start and end times are copied as returned; a null stays null on the bean.
			retorno.setHoraInicioExecucao((java.util.Date)linhas.get(0).get("hIniExec"));
			retorno.setHoraFimExecucao((java.util.Date)linhas.get(0).get("hFimExec"));
			// The user code is narrowed to long, the same way as in
			// consultarUltimosRegistrosExecucao.
			retorno.setCodigoUsuario(((BigDecimal)linhas.get(0).get("cFuncBdscoManut")).longValue());
		}	
			
		// Returns either a fully populated record or null.
		return retorno;
	}
	
	/* (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.clearings.IUploadDAO#consultarUltimosRegistrosExecucao(br.com.elnoza.web.custodia.service.business.clearings.bean.RegistroExecucao)
	 */
	public List<RegistroExecucao> consultarUltimosRegistrosExecucao(RegistroExecucao registroExecucao) throws ClearingsServiceException {

		// Empty when no execution record matches the filter.
		List<RegistroExecucao> retorno = new ArrayList<RegistroExecucao>();
		// Reused for each row; each iteration assigns a new instance, so no entry in the list is
		// shared with another.
		RegistroExecucao registroExecucaoSaida = null;

		// Query action TIPO_ACAO_CONSULTA_2 (2) filters by chamber, statement type and user, and
		// leaves date, remessa and the id pair null, so they take no part in the lookup.
		SqlParameterSource entrada = new MapSqlParameterSource() 
			.addValue("par_tipoAcao", Short.valueOf(TIPO_ACAO_CONSULTA_2))						
			.addValue("par_nCmara", new BigDecimal(Short.toString(registroExecucao.getCamara().getCodigo())))
			.addValue("par_cTpoExtrt", new BigDecimal(registroExecucao.getTipoExtrato().getCodigo()))
			.addValue("par_dMovtoClerg", null)
			.addValue("par_nRemssMovto", null)
			.addValue("par_nRegExec", null)
			.addValue("par_nRegFileExec", null)
			.addValue("par_cFuncBdscoManut", new BigDecimal(registroExecucao.getCodigoUsuario()));			
		
		// Same select procedure as consultarRegistroExecucao; the action code chooses between
		// lookup by id and the list query.
		List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedure("dbo.pSeltRegExecClerg").execute(entrada));
		
		// Rows are mapped in the order the procedure returns them.
		for (Map<String, Object> linha : linhas) { 

			registroExecucaoSaida = new RegistroExecucao();
			
			// The id pair is cast directly to Integer and Short, as in consultarRegistroExecucao,
			// with the same need for matching driver types.
			registroExecucaoSaida.setIdRegistroExecucao((Integer)linha.get("nRegExec"));
			registroExecucaoSaida.setIdRegistroArquivoExecucao((Short)linha.get("nRegFileExec"));								
			// The chamber must be set before the statement type on the next line, which reads its
			// code back from the bean.
			registroExecucaoSaida.setCamara(new Camara(((BigDecimal)linha.get("nCmara")).shortValue()));
			registroExecucaoSaida.setTipoExtrato(new TipoExtrato(registroExecucaoSaida.getCamara().getCodigo(), ((BigDecimal)linha.get("cTpoExtrt")).shortValue()));
			// Date columns are cast to java.util.Date; a null stays null.
			registroExecucaoSaida.setData((java.util.Date)linha.get("dMovtoClerg"));
			// The remessa and status columns must be non-null BigDecimal values for longValue and
			// intValue.
			registroExecucaoSaida.setNumeroRemessa(((BigDecimal)linha.get("nRemssMovto")).longValue());
			registroExecucaoSaida.setStatusExecucao(((BigDecimal)linha.get("nStaExec")).intValue());
			registroExecucaoSaida.setDescricaoExecucao((String)linha.get("rDesStaExec"));
			registroExecucaoSaida.setFileName((String)linha.get("rFileName"));			
			registroExecucaoSaida.setHoraInicioExecucao((java.util.Date)linha.get("hIniExec"));
			registroExecucaoSaida.setHoraFimExecucao((java.util.Date)linha.get("hFimExec"));			
			// The user column must be non-null for longValue; a null here aborts the whole list.
			registroExecucaoSaida.setCodigoUsuario(((BigDecimal)linha.get("cFuncBdscoManut")).longValue());			
					
			// Each record is appended only after all of its fields are set.
			retorno.add(registroExecucaoSaida);			
		}
		
		// The caller owns the new list, which is empty when nothing matched.
		return retorno;
	}
}
