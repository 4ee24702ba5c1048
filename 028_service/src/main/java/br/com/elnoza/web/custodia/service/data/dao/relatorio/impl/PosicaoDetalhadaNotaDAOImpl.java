/*
 * Reads a note's detailed position and its yield lines from two legacy stored procedures and maps
 * each result row into the position beans. obterPosicaoDetalhadaNota sends the position date, the
 * note id and an extra XML parameter, and builds one PosicaoNota per returned row, with a
 * Movimento (cotista, fund, fund IR rules and settlement type), a Resgate and a PerformanceFee.
 * obterRendimentoNota takes a PosicaoNota that already carries a Movimento, such as one from the
 * first method, and fills its yield list in place instead of returning anything. Nullable numeric
 * columns are mapped to zero or left unset, while the other numeric columns are parsed as they
 * come.
 */
package br.com.elnoza.web.custodia.service.data.dao.relatorio.impl;

import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.FundoIR;
import br.com.elnoza.web.custodia.service.business.fundos.bean.PerformanceFee;
import br.com.elnoza.web.custodia.service.business.fundos.bean.TipoAliquotaIR;
import br.com.elnoza.web.custodia.service.business.fundos.bean.TipoCotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.TipoPrazoCarteiraFundo;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.Movimento;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.PosicaoNota;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.Rendimento;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.Resgate;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoLiquidacao;
import br.com.elnoza.web.custodia.service.data.dao.SpringJDBCBase;
import br.com.elnoza.web.custodia.service.data.dao.relatorio.IPosicaoDetalhadaNotaDAO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;

public class PosicaoDetalhadaNotaDAOImpl extends SpringJDBCBase implements
		IPosicaoDetalhadaNotaDAO {

	/**
	 * Legacy procedure called with data_posicao, id_nota and parametrosAdicionais; each row it
	 * returns becomes one PosicaoNota.
	 */
	private static final String PROC_POSICAO_DETALHA_DA_NOTA_02 = "webproprietaria.pSelPosicaoDetalhadaNota02";
	/**
	 * Legacy procedure called with cd_cotista, cd_fundo, data_posicao and id_nota; its rows become
	 * the Rendimento entries of one note.
	 */
	private static final String PROC_RENDIMENTO_DA_NOTA = "webproprietaria.pSelRendimentoNota01";

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.relatorio.IPosicaoDetalhadaNotaDAO#obterPosicaoDetalhadaNota(br.com.elnoza.web.custodia.service.business.movimentacao.bean.PosicaoNota, java.util.Date, java.lang.String)
	 */
	@Override
	public List<PosicaoNota> obterPosicaoDetalhadaNota(PosicaoNota pPosicaoNota, Date date, String xml){
    	
    	// Stays empty, not null, when the procedure returns no rows.
    	List<PosicaoNota> rListaPosicaoNota = new ArrayList<PosicaoNota>();
    	
	   	MapSqlParameterSource entrada = new MapSqlParameterSource();
    	entrada.addValue("data_posicao", date);

    	// Without a note or its Movimento, the procedure gets a null id_nota, while the date and
    	// the XML are still sent as given.
    	if(pPosicaoNota != null && pPosicaoNota.getMovimento() != null){
    		entrada.addValue("id_nota", pPosicaoNota.getMovimento().getIdNota());
    	}else{
    		entrada.addValue("id_nota", null);
    	}
    	
    	entrada.addValue("parametrosAdicionais", xml);
    	
		List<Map<String, Object>> resultado = super
				.obterResultado(super.criarChamadaProcedureLegado(PROC_POSICAO_DETALHA_DA_NOTA_02).execute(entrada));
		
		Iterator<Map<String, Object>> rows = resultado.iterator();
		
		while (rows.hasNext()) {
			
			Map<String, Object> linha = rows.next();
			PosicaoNota rPosicaoNota = new PosicaoNota();
			Cotista cotista = new Cotista();
			
			cotista.setIdCotistaExterno((String)linha.get("CD_COTISTA"));
			
			TipoCotista tipoCotista = new TipoCotista();
			
			// String.valueOf turns a null column into the text "null", and only the exact value
			// "N" gives false, so "S", null or any other value marks the holder as exempt.
			String isentoIR = String.valueOf(linha.get("IC_SN_ISENTO_IR"));
			if("N".equals(isentoIR)){
				tipoCotista.setIsentoIR(false);
			}else{
				tipoCotista.setIsentoIR(true);
			}
			
			String isentoIncentivado = String.valueOf(linha.get("IC_SN_ISENTO_IR_INCENTIVADO"));
			if("N".equals(isentoIncentivado)){
				tipoCotista.setIsentoIncentivado(false);
			}else{
				tipoCotista.setIsentoIncentivado(true);
			}
			
			cotista.setTipoCotista(tipoCotista);
			
			Fundo fundo = new Fundo();
			fundo.setIdFundoExterno((String)linha.get("CD_FUNDO"));
			
			// Read with a cast instead of String.valueOf, so the column must hold a String; a null
			// still fails "N".equals and yields true.
			String fundoIncentivado = (String)linha.get("IC_SN_FUNDO_INCENTIVADO");
			
			if("N".equals(fundoIncentivado)){
				fundo.setFundoIncentivado(false);
			}else{
				fundo.setFundoIncentivado(true);
			}
			
			FundoIR fundoIR = new FundoIR();
			// Both IR settings come from code lookups on the enum-like types, fed the column text,
			// or "null" when the column is empty.
			fundoIR.setTipoAliquota(TipoAliquotaIR.getTipoAliquotaIR(String.valueOf(linha.get("IC_FC_ALIQUOTA"))));
			fundoIR.setTipoPrazoCarteiraFundo(TipoPrazoCarteiraFundo.getTipoAliquotaIR(String.valueOf(linha.get("IC_LC_CARTEIRA_FUNDO"))));
			fundo.setFundoIR(fundoIR);
			
			Movimento movimento = new Movimento();
			movimento.setCotista(cotista);
			movimento.setFundo(fundo);
			// ID_NOTA must arrive as an Integer, or the cast throws; for example 4711 becomes the
			// text "4711", then a BigDecimal, then 4711L.
			movimento.setIdNota((new BigDecimal(((Integer)linha.get("ID_NOTA")).toString())).longValue());
			// Numeric columns read like this without a null check need a value in the row: a null
			// becomes the text "null", which the BigDecimal constructor rejects with
			// NumberFormatException.
			movimento.setValorDigitado(new BigDecimal(String.valueOf(linha.get("VL_APLICACAO"))));
			movimento.setQuantidadeDeCotasDigitada(new BigDecimal(String.valueOf(linha.get("QT_COTAS"))));
			movimento.setDataDigitacao((Date)linha.get("DT_APLICACAO"));
			movimento.setDataLiquidacaoFisica((Date)linha.get("DT_LIQUIDACAO_FISICA"));
			// VL_COTA_APLICACAO also feeds valorLiquido further down.
			movimento.setValorCota(new BigDecimal(String.valueOf(linha.get("VL_COTA_APLICACAO"))));
			
			TipoLiquidacao tipoLiquidacao = new TipoLiquidacao();
			tipoLiquidacao.setCodigoExterno(String.valueOf(linha.get("IC_AR_LIQUIDACAO")));
			// trim strips the blanks around the description; a null column yields the text "null".
			tipoLiquidacao.setDescricao(String.valueOf(linha.get("DS_LIQUIDACAO")).trim());
			
			movimento.setTipoLiquidacao(tipoLiquidacao);
			
			rPosicaoNota.setMovimento(movimento);
			
			// Each nullable quote column from here on becomes zero when null, so the getters never
			// return null for these fields.
			if(linha.get("VL_COTA_APLICACAO") != null){
				
				rPosicaoNota.setValorLiquido(new BigDecimal(String.valueOf(linha.get("VL_COTA_APLICACAO"))));
			}else{
				
				rPosicaoNota.setValorLiquido(new BigDecimal(0));
			}
			
			// Each of the three legislation quote columns is mapped the same way, with zero
			// standing in for null.
			if(linha.get("VL_COTA_301294") != null){
				
				rPosicaoNota.setValorCotaLegislacaoUm(new BigDecimal(String.valueOf(linha.get("VL_COTA_301294"))));
			}else{
				
				rPosicaoNota.setValorCotaLegislacaoUm(new BigDecimal(0));
			}
			
			if(linha.get("VL_COTA_311201") != null){
				
				rPosicaoNota.setValorCotaLegislacaoDois(new BigDecimal(String.valueOf(linha.get("VL_COTA_311201"))));
			}else{
				
				rPosicaoNota.setValorCotaLegislacaoDois(new BigDecimal(0));
			}
			
			if(linha.get("VL_COTA_311204") != null){
				
				rPosicaoNota.setValorCotaLegislacaoTres(new BigDecimal(String.valueOf(linha.get("VL_COTA_311204"))));
			}else{
				
				rPosicaoNota.setValorCotaLegislacaoTres(new BigDecimal(0));
			}
			
			if(linha.get("VL_COTA_ULTIMO_ANIVER_UTIL") != null){
				
				rPosicaoNota.setValorCotaUltimoAniverUtil(new BigDecimal(String.valueOf(linha.get("VL_COTA_ULTIMO_ANIVER_UTIL"))));
			}else{
				
				rPosicaoNota.setValorCotaUltimoAniverUtil(new BigDecimal(0));
			}
			
			rPosicaoNota.setValorCorrigidoCota(new BigDecimal(String.valueOf(linha.get("VL_CORRIGIDO"))));
			rPosicaoNota.setValorIR(new BigDecimal(String.valueOf(linha.get("VL_IR"))));
			rPosicaoNota.setValorIOF(new BigDecimal(String.valueOf(linha.get("VL_IOF"))));
			rPosicaoNota.setValorIOFVirtual(new BigDecimal(String.valueOf(linha.get("VL_IOF_VIRTUAL"))));
			rPosicaoNota.setValorCotaSaldoInforme(new BigDecimal(String.valueOf(linha.get("VL_COTA_SALDO_INFORME"))));
			// The redemption record holds the last IR redemption: its typed date takes
			// DT_ULTIMO_RESGATE_IR, its movement date takes DT_PROXIMO_RESGATE_IR, and its quote
			// takes VL_COTA_ULTIMO_RESGATE_IR.
			Resgate resgate = new Resgate();
			Movimento movimentoResgate = new Movimento();
			movimentoResgate.setValorDigitado(new BigDecimal(String.valueOf(linha.get("VL_RESGATE"))));
			movimentoResgate.setValorRendimento(new BigDecimal(String.valueOf(linha.get("VL_RENDIMENTO_RESGATE_IR"))));
		
			// The two dates are set only when present; otherwise they keep whatever a new
			// Movimento holds.
			if(linha.get("DT_ULTIMO_RESGATE_IR") != null){
			
				movimentoResgate.setDataDigitacao((Date)linha.get("DT_ULTIMO_RESGATE_IR"));
			}
			
			if(linha.get("DT_PROXIMO_RESGATE_IR") != null){
				
				movimentoResgate.setDataMovimento((Date)linha.get("DT_PROXIMO_RESGATE_IR"));
			}
			
			movimentoResgate.setValorCota(new BigDecimal(String.valueOf(linha.get("VL_COTA_ULTIMO_RESGATE_IR"))));
			resgate.setMovimentoResgate(movimentoResgate);
			
			rPosicaoNota.setResgate(resgate);
			
			rPosicaoNota.setValorTaxaAdministracao(new BigDecimal(String.valueOf(linha.get("VL_TAXA_ADMINISTRACAO"))));
			rPosicaoNota.setValorPenaltyFee(new BigDecimal(String.valueOf(linha.get("VL_PENALTY_FEE"))));
			rPosicaoNota.setValorCustoMedio(new BigDecimal(String.valueOf(linha.get("VL_CUSTO_MEDIO"))));
			rPosicaoNota.setValorCustoMedioLegislacao(new BigDecimal(String.valueOf(linha.get("VL_CUSTO_MEDIO_311201"))));
			rPosicaoNota.setValorUfir(new BigDecimal(String.valueOf(linha.get("VL_UFIR_APLICACAO"))));
		
			
			// Performance amounts default to zero when null, and the start date is set only when
			// present; note that VL_PERFORMANCE_ORIGINAL goes into valorCotaAbertura and
			// VL_CORRIGIDO_PERFORMANCE into valorCotaFechamento.
			PerformanceFee performanceFee = new PerformanceFee();
			
			if(linha.get("VL_PERFORMANCE") != null){
				
				performanceFee.setValorPerformanceFee(new BigDecimal(String.valueOf(linha.get("VL_PERFORMANCE"))));
			}else{
				
				performanceFee.setValorPerformanceFee(new BigDecimal(0));
			}
			
			if(linha.get("DT_INICIO_PERFORMANCE") != null){
				
				performanceFee.setDataPosicao((Date)linha.get("DT_INICIO_PERFORMANCE"));
			}
			
			if(linha.get("VL_COTA_PERFORMANCE") != null){
				
				performanceFee.setValorCotaPrePfee(new BigDecimal(String.valueOf(linha.get("VL_COTA_PERFORMANCE"))));
			}else{
				
				performanceFee.setValorCotaPrePfee(new BigDecimal(0));
			}
			
			if(linha.get("VL_PERFORMANCE_ORIGINAL") != null){
				
				performanceFee.setValorCotaAbertura(new BigDecimal(String.valueOf(linha.get("VL_PERFORMANCE_ORIGINAL"))));
			}else{
				
				performanceFee.setValorCotaAbertura(new BigDecimal(0));
			}
			
			if(linha.get("VL_CORRIGIDO_PERFORMANCE") != null){
				
				performanceFee.setValorCotaFechamento(new BigDecimal(String.valueOf(linha.get("VL_CORRIGIDO_PERFORMANCE"))));
			}else{
				
				performanceFee.setValorCotaFechamento(new BigDecimal(0));
			}
			
			rPosicaoNota.setPerformanceFee(performanceFee);
			
			rListaPosicaoNota.add(rPosicaoNota);		
		}
		
		return rListaPosicaoNota;
	}
	
	
	/* (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.relatorio.IPosicaoDetalhadaNotaDAO#obterRendimentoNota(br.com.elnoza.web.custodia.service.business.movimentacao.bean.PosicaoNota, java.util.Date, br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista, br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo)
	 */
	@Override
	public void obterRendimentoNota(PosicaoNota pPosicaoNota, Date date, Cotista pCotista, Fundo pFundo){
		
	   	// pPosicaoNota and its Movimento must be non-null, because both branches below read the
	   	// note id from them.
	   	MapSqlParameterSource entrada = new MapSqlParameterSource();

		// The cotista and fund codes are sent only when the date, cotista and fund are all
		// present; if any is missing, both codes go as null, while the date (possibly null) and
		// the note id are always sent.
		if(date != null && pCotista != null && pFundo != null ){
			
			entrada.addValue("cd_cotista", pCotista.getIdCotistaExterno());
			entrada.addValue("cd_fundo", pFundo.getIdFundoExterno());
			entrada.addValue("data_posicao", date);
			entrada.addValue("id_nota", pPosicaoNota.getMovimento().getIdNota());
		}else{

			entrada.addValue("cd_cotista", null);
			entrada.addValue("cd_fundo", null);
			entrada.addValue("data_posicao", date);
			entrada.addValue("id_nota", pPosicaoNota.getMovimento().getIdNota());
		}
	
		List<Map<String, Object>> resultado = super
				.obterResultado(super.criarChamadaProcedureLegado(PROC_RENDIMENTO_DA_NOTA).execute(entrada));
		
		Iterator<Map<String, Object>> rows = resultado.iterator();
		
		List<Rendimento> listaRendimento = new ArrayList<Rendimento>();
		
		while (rows.hasNext()) {
			
			Map<String, Object> linha = rows.next();
			
			// All six amounts start at zero, so a row fills only the pair that matches its code
			// and the other pair stays zero.
			Rendimento rendimento = new Rendimento();
			
			rendimento.setValorRendimentoComplementar(new BigDecimal(0));
			
			rendimento.setAliquotaComplementar(new BigDecimal(0));
			
			rendimento.setValorRendimentoIRComplementar(new BigDecimal(0));
			
			rendimento.setValorRendimentoAtual(new BigDecimal(0));
			
			rendimento.setAliquotaAtual(new BigDecimal(0));
			
			rendimento.setValorRendimentoIRAtual(new BigDecimal(0));
			
			// trim lets a padded code such as "RC " still match the comparisons below.
			rendimento.setCodigoRendimento(String.valueOf(linha.get("CD_RENDIMENTO")).trim());
			
			// Example: a row with CD_RENDIMENTO "RC", VL_RENDIMENTO 100, PC_ALIQUOTA 15 and VL_IR
			// null gives complementar 100, rate 15 and IR 0, with every "atual" field at 0.
			if("RC".equals(rendimento.getCodigoRendimento())){
				
				rendimento.setValorRendimentoComplementar(new BigDecimal(String.valueOf(linha.get("VL_RENDIMENTO"))));
				
				rendimento.setAliquotaComplementar(new BigDecimal(String.valueOf(linha.get("PC_ALIQUOTA"))));
				
				if(linha.get("VL_IR") != null){
					
					rendimento.setValorRendimentoIRComplementar(new BigDecimal(String.valueOf(linha.get("VL_IR"))));
				}else{
					
					rendimento.setValorRendimentoIRComplementar(new BigDecimal(0));
				}
			}else if("RA".equals(rendimento.getCodigoRendimento())){

				rendimento.setValorRendimentoAtual(new BigDecimal(String.valueOf(linha.get("VL_RENDIMENTO"))));
				
				rendimento.setAliquotaAtual(new BigDecimal(String.valueOf(linha.get("PC_ALIQUOTA"))));
				
				if(linha.get("VL_IR") != null){
					
					rendimento.setValorRendimentoIRAtual(new BigDecimal(String.valueOf(linha.get("VL_IR"))));
				}else{
					
					rendimento.setValorRendimentoIRAtual(new BigDecimal(0));
				}
			}
			
			// Rows whose code is neither RC nor RA are still added, with every amount at zero.
			listaRendimento.add(rendimento);
		}
		
		// Replaces the note's yield list; when the procedure returns no rows, the note gets an
		// empty list.
		pPosicaoNota.setListaRendimento(listaRendimento);
	}
}
