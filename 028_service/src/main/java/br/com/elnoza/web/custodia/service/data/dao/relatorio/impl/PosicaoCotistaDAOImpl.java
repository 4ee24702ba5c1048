/*
 * Reads a fund holder's positions from two legacy stored procedures and maps each result row into
 * report beans. obterPosicaoCotista builds one PosicaoCotistaFundo per row, each wrapping a
 * PosicaoFundo with a single PosicaoNota. obterPosicaoNota builds one PosicaoNota per row, with
 * its movement, tax data, settlement account and optional benchmark. Both methods bind the
 * holder's external id, an optional position date and an XML string, then parse date columns with
 * a per-call copy of the shared yyyy-MM-dd format. Most numeric columns arrive as Double and
 * become BigDecimal through their decimal string form.
 */
package br.com.elnoza.web.custodia.service.data.dao.relatorio.impl;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cnpj;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Conta;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cpf;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Pessoa;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.PessoaFisica;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.TipoPessoa;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.empresa.bean.PessoaJuridica;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Administrador;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.FundoIOF;
import br.com.elnoza.web.custodia.service.business.fundos.bean.FundoIR;
import br.com.elnoza.web.custodia.service.business.fundos.bean.ModoContagemDias;
import br.com.elnoza.web.custodia.service.business.fundos.bean.PerformanceFee;
import br.com.elnoza.web.custodia.service.business.fundos.bean.PosicaoCotistaFundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.PosicaoFundo;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.Movimento;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.PosicaoNota;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoClearing;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoLiquidacao;
import br.com.elnoza.web.custodia.service.business.relatorio.DadosBenchmark;
import br.com.elnoza.web.custodia.service.data.dao.SpringJDBCBase;
import br.com.elnoza.web.custodia.service.data.dao.relatorio.IPosicaoCotistaDAO;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Types;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;

/**
 * Builds each procedure call with criarChamadaProcedureLegado from SpringJDBCBase and reads the
 * output with obterResultado as a list of maps. Every mapping below looks those maps up by
 * upper-case column name.
 */
public class PosicaoCotistaDAOImpl extends SpringJDBCBase implements
		IPosicaoCotistaDAO {
	
	/**
	 * Position procedure; it is bound with the parameters cd_cotista, dataPosicao and fundos.
	 */
	private static final String PROC_POSICAO_COTISTA = "webproprietaria.pSelPosicaoCotistaFundo01";
	/**
	 * Note procedure; it is bound with cd_cotista, dataPosicao and ParametrosAdicionais, which
	 * receives the same kind of XML string the position procedure gets as fundos.
	 */
	private static final String PROC_POSICAO_NOTA = "webproprietaria.pSelNotasPosicaoCotistaFundo01";

	/**
	 * SimpleDateFormat is not thread-safe; this instance is only a template, and each call on
	 * this DAO parses with its own copy of it.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

	/**
	 * Maps every result row to one PosicaoCotistaFundo, in the order the procedure returns them,
	 * and returns an empty list for an empty result. A null in any Double or String column that is
	 * then read with toString or trim throws NullPointerException, which aborts the whole call.
	 */
	@Override
	public List<PosicaoCotistaFundo> obterPosicaoCotista(Cotista pCotista,
			Date pDataPosicao, String pXmlFundos) throws ParseException,Exception {
		
		List<PosicaoCotistaFundo> listFundo = new ArrayList<PosicaoCotistaFundo>();
		SimpleDateFormat dateFormat = (SimpleDateFormat) this.dateFormat.clone();

		MapSqlParameterSource entrada = new MapSqlParameterSource();
		
		entrada.addValue("cd_cotista", pCotista.getIdCotistaExterno());
		// A null date is bound as is, so the procedure receives SQL NULL; otherwise the value is
		// turned into a java.sql.Date and bound with type TIMESTAMP.
		if (pDataPosicao == null) {
			entrada.addValue("dataPosicao", pDataPosicao);
		} else {

			entrada.addValue("dataPosicao", new java.sql.Date(pDataPosicao.getTime()), Types.TIMESTAMP);
		}

		entrada.addValue("fundos", pXmlFundos);
		// Runs the procedure with the bound parameters and gets back the rows iterated below.
		List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedureLegado(PROC_POSICAO_COTISTA).execute(entrada));
		
			
				Iterator<Map<String, Object>> rows = resultado.iterator();

				while (rows.hasNext()) {
					Map<String, Object> linha = rows.next();

					PosicaoCotistaFundo posicaoCotistaFundo = new PosicaoCotistaFundo();
					PosicaoFundo posicaoFundo = new PosicaoFundo();
					Fundo fundo = new Fundo();
					Administrador administrador = new Administrador();
					PosicaoNota posicaoNota = new PosicaoNota();
					Movimento movimento = new Movimento();

					// Going through Double.toString keeps the short decimal form, so a column
					// value of 0.1 becomes BigDecimal 0.1 rather than the long binary expansion of
					// the double.
					posicaoNota.setValorAplicacao(new BigDecimal(((Double) linha.get("VL_APLICACAO")).toString()));
					posicaoNota.setValorCorrigidoCota(new BigDecimal(((Double) linha.get("VL_CORRIGIDO")).toString()));
					movimento.setQuantidadeDeCotasDigitada(new BigDecimal(((Double) linha.get("QT_COTAS")).toString()));
					posicaoNota.setValorIR(new BigDecimal(((Double) linha.get("VL_IR")).toString()));
					posicaoNota.setValorIOF(new BigDecimal(((Double) linha.get("VL_IOF")).toString()));

					// Net value is computed here as corrected value minus the sum of IR and IOF:
					// corrected 1000.00, IR 22.50 and IOF 3.00 give 974.50. The note method reads
					// its net value from a column instead.
					BigDecimal valorLiquido = posicaoNota.getValorCorrigidoCota().subtract((posicaoNota.getValorIR().add(posicaoNota.getValorIOF())));
					posicaoNota.setValorLiquido(valorLiquido);
					posicaoFundo.setValorCotaFechamento(new BigDecimal(((Double) linha.get("VL_COTA_ABERTURA")).toString()));
					// The holder-per-fund totals come from the blocked-quota columns
					// QT_COTAS_BLOQUEADAS, VL_BRUTO_BLOQUEADO and VL_LIQUIDO_BLOQUEADO.
					posicaoCotistaFundo.setQuantidadeTotalCotasCotistaFundo(new BigDecimal(((Double) linha.get("QT_COTAS_BLOQUEADAS")).toString()));
					posicaoCotistaFundo.setValorTotalBrutoCotistaFundo(new BigDecimal(((Double) linha.get("VL_BRUTO_BLOQUEADO")).toString()));
					posicaoCotistaFundo.setValorTotalLiquidoCotistaFundo(new BigDecimal(((Double) linha.get("VL_LIQUIDO_BLOQUEADO")).toString()));
					
				    administrador.setRazaoSocial(((String) linha.get("NM_ADMINISTRADOR")).trim());
					fundo.setAdministrador(administrador);
					fundo.setIdFundoExterno(((String) linha.get("CD_FUNDO")).trim());
					fundo.setRazaoSocial((String) linha.get("NM_CLIENTE"));
					fundo.setCnpj(Cnpj.valueOf(String.valueOf((linha.get("NO_CPF_CGC_FUNDO"))).trim()));
					
					final String indicadorPessoaFundo = (String) linha.get("IC_FJ_PESSOA");					
					// Parsing through BigDecimal and toPlainString turns a numeric column into
					// plain digits, so "1.2E+3" becomes "1200" and "01234" loses its leading zero
					// as "1234". The result replaces the CNPJ set just above.
					Cnpj cnpj = Cnpj.valueOf(new BigDecimal(linha.get("NO_CPF_CGC_FUNDO")
							.toString().trim()).toPlainString());
					fundo.setCnpj(cnpj);
					
					
					// Only "F" and "J" set a person type; any other indicator leaves the fund's
					// type unset, and a null indicator throws NullPointerException.
					if (indicadorPessoaFundo.equals("F")) {
						fundo.setTipoPessoa(TipoPessoa.FISICA);
					} else if (indicadorPessoaFundo.equals("J")) {
						fundo.setTipoPessoa(TipoPessoa.JURIDICA);
					}
					posicaoFundo.setFundo(fundo);

					// A null DT_POSICAO becomes the text "null", and parse then throws
					// ParseException, which propagates to the caller. Text after the date part is
					// ignored, because parse stops once the pattern is matched.
					posicaoFundo.setDataPosicao(dateFormat
							.parse(String.valueOf(linha.get("DT_POSICAO"))
									.trim()));
					// Only "F" marks the position closed; every other value, including an
					// unexpected one, marks it open.
					if (((String) linha.get("IC_AF_POSICAO")).equals("F")) {
						posicaoFundo.setAberto(false);
					} else { 
						posicaoFundo.setAberto(true);
					}

					// Stays null when the holder indicator is neither "F" nor "J", so the Cotista
					// built below then carries a null pessoa.
					Pessoa pessoaCotista = null;

					final String indicadorPessoaCotista = (String) linha
							.get("IC_FJ_PESSOA_COTISTA");
					final String nomeCotista = (String) linha.get("NM_COTISTA");
					if (indicadorPessoaCotista.equals("F")) {
						PessoaFisica pessoaFisica = new PessoaFisica();
						pessoaFisica.setNome(nomeCotista);

						// The same BigDecimal round trip as for the fund number turns the holder
						// document into plain digits before Cpf.valueOf.
						Cpf cpfCotista = Cpf.valueOf(new BigDecimal(linha
								.get("NO_CPF_CGC_COTISTA").toString().trim())
								.toPlainString());
						pessoaFisica.setCpf(cpfCotista);
						pessoaCotista = pessoaFisica;
						pessoaCotista.setTipoPessoa(TipoPessoa.FISICA);
					} else if (indicadorPessoaCotista.equals("J")) {
						PessoaJuridica pessoaJuridica = new PessoaJuridica();
						pessoaJuridica.setRazaoSocial(nomeCotista);
						Cnpj cnpjCotista = Cnpj.valueOf(new BigDecimal(linha
								.get("NO_CPF_CGC_COTISTA").toString().trim())
								.toPlainString());
						pessoaJuridica.setCnpj(cnpjCotista);
						pessoaCotista = pessoaJuridica;
						pessoaCotista.setTipoPessoa(TipoPessoa.JURIDICA);
					}

					Cotista cotista = new Cotista();
					cotista.setIdCotistaExterno(((String) linha.get("CD_COTISTA")).trim());
					cotista.setPessoa(pessoaCotista);

					movimento.setCotista(cotista);
					movimento.setQuantidadeDeCotasDigitada(new BigDecimal(
							((Double) linha.get("QT_COTAS")).toString()));

					Empresa empresa = new Empresa();
					empresa.setRazaoSocial(((String) linha.get("NM_EMPRESA"))
							.trim());
					empresa.setCodigoExterno(((String) linha.get("CD_EMPRESA"))
							.trim());
					fundo.setEmpresa(empresa);
					
					posicaoNota.setMovimento(movimento);
					
					// Each position row gets a one-element note list; rows are not grouped by fund
					// here.
					List<PosicaoNota> listPosicaoNota = new ArrayList<PosicaoNota>();
					listPosicaoNota.add(posicaoNota);
					
					posicaoFundo.setPosicaoNota(listPosicaoNota);
					posicaoFundo.setFundo(fundo);
					posicaoCotistaFundo.setPosicaoFundo(posicaoFundo);


					listFundo.add(posicaoCotistaFundo);

				}
		return listFundo;
			
	}

	/**
	 * Maps every result row to one PosicaoNota, each with its own PosicaoFundo, Fundo and
	 * Movimento, and returns an empty list for an empty result. Date columns that are null become
	 * the text "null" and make parse throw ParseException.
	 */
	@Override
	public List<PosicaoNota> obterPosicaoNota(Cotista pCotista,
			Date pDataPosicao, String pXmlFundos)
			throws ParseException,Exception {

		List<PosicaoNota> listNotas = new ArrayList<PosicaoNota>();
		SimpleDateFormat dateFormat = (SimpleDateFormat) this.dateFormat.clone();
		
		MapSqlParameterSource entrada = new MapSqlParameterSource();
		
		entrada.addValue("cd_cotista", pCotista.getIdCotistaExterno());
		
		// A null date is sent to the procedure as SQL NULL; otherwise it is bound as a TIMESTAMP.
		if (pDataPosicao == null) {
			entrada.addValue("dataPosicao", null);
		} else {
			entrada.addValue("dataPosicao", new java.sql.Date(pDataPosicao.getTime()), Types.TIMESTAMP);
		}
		
		// The XML goes under ParametrosAdicionais for this procedure, not under fundos.
		entrada.addValue("ParametrosAdicionais", pXmlFundos);
		
		List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedureLegado(PROC_POSICAO_NOTA).execute(entrada));
		
			
				
			
			Iterator<Map<String, Object>> rows = resultado.iterator();

			while (rows.hasNext()) {
				
				Map<String, Object> linha = rows.next();
								
				PosicaoNota posicaoNota = new PosicaoNota();
				
				Movimento movimento = new Movimento();
				PosicaoFundo posicaoFundo = new PosicaoFundo();
				Fundo fundo = new Fundo();
				FundoIR fundoIR = new FundoIR();
				FundoIOF fundoIOF = new FundoIOF();
				TipoClearing tipoClearing = new TipoClearing();			
				Conta conta = new Conta();
				TipoLiquidacao tipoLiquidacao = new TipoLiquidacao();
				PerformanceFee performanceFee = new PerformanceFee();
					
			
				
				posicaoNota.setDataAplicacao(dateFormat.parse(String.valueOf(linha.get("DT_APLICACAO")).trim()));
				posicaoNota.setValorCorrigidoCota(new BigDecimal(((Double) linha.get("VL_CORRIGIDO")).toString()));
				posicaoNota.setValorIR(new BigDecimal(((Double) linha.get("VL_IR")).toString()));
		        posicaoNota.setValorIOF(new BigDecimal(((Double) linha.get("VL_IOF")).toString()));
		        // Net value here comes straight from VL_LIQUIDO_LIVRE rather than being derived
		        // from the corrected value and the taxes.
		        posicaoNota.setValorLiquido(new BigDecimal(((Double) linha.get("VL_LIQUIDO_LIVRE")).toString()));
		        posicaoNota.setDataUltimoAniversario(dateFormat.parse(String.valueOf(linha.get("DT_ULTIMO_ANIVER_CORRIDO")).trim()));
		        posicaoNota.setDataProximoAniversario(dateFormat.parse(String.valueOf(linha.get("DT_PROXIMO_ANIVER_CORRIDO")).trim()));
		        posicaoNota.setValorIR(new BigDecimal(((Double) linha.get("VL_IR")).toString()));
		        posicaoNota.setValorIOF(new BigDecimal(((Double) linha.get("VL_IOF")).toString())); 
		        posicaoNota.setValorAplicacao(new BigDecimal(((Double) linha.get("VL_APLICACAO")).toString()));

		        // The IOF rate column is read as BigDecimal and rounded to five decimals with
		        // HALF_UP, so 0.123456 becomes 0.12346; a null column gives zero.
		        if (linha.get("VL_ALIQUOTA_IOF") != null) {
		        	posicaoNota.setValorAliquotaIOF(((BigDecimal) linha.get("VL_ALIQUOTA_IOF")).setScale(5, RoundingMode.HALF_UP));
				}
		        else{
		        	posicaoNota.setValorAliquotaIOF(new BigDecimal(0));
		        }
		        	
		        
		        		        		        
		        
		        String cdIndexador = (String) linha.get("CD_INDEXADOR");
		        
		        // Benchmark data is built only when CD_INDEXADOR holds non-blank text; otherwise
		        // the note gets no benchmark list. ID_LOCAL must then be non-null, since it is
		        // unboxed to long.
		        if (cdIndexador != null && !StringUtils.isEmpty( cdIndexador.trim() )  ){
		        
			        DadosBenchmark dadosBenchmark = new DadosBenchmark();
			        
			        dadosBenchmark.setCdIndexador(((String) linha.get("CD_INDEXADOR")).trim());
			        
			        dadosBenchmark.setIdLocal((long) ((Integer) linha.get("ID_LOCAL")).intValue());
			        
			        dadosBenchmark.setModoContagemDias(ModoContagemDias.getModoContagemDias(  (String) linha.get("IC_UTIL_CORRIDO") ) ) ;
			        
			        dadosBenchmark.setDataPosicao(dateFormat.parse(String.valueOf(linha.get("DT_POSICAO")).trim()));
			        // Relies on the note's application date having been parsed earlier in the
			        // loop.
			        dadosBenchmark.setDataAplicacao(posicaoNota.getDataAplicacao());
			        
			        List<DadosBenchmark> listaBenchmark = new ArrayList<DadosBenchmark>();
			        listaBenchmark.add(dadosBenchmark);
					
					posicaoNota.setDadosBenchmark(listaBenchmark);
		        
		        }
				
		        posicaoFundo.setDataPosicao(dateFormat.parse(String.valueOf(linha.get("DT_POSICAO")).trim()));	        				
				
				// The IR rate is copied from the string of the column's BigDecimal, keeping its
				// scale; a null column gives zero. fundoIR below gets the raw column, which can be
				// null.
				if (linha.get("VL_ALIQUOTA_IR") != null) {
					posicaoNota.setValorAliquotaIR(new BigDecimal(((BigDecimal) linha.get("VL_ALIQUOTA_IR")).toString()));
				}
				else{
					posicaoNota.setValorAliquotaIR(new BigDecimal(0));
				}
		        
		        posicaoNota.setDescricaoCustodia(String.valueOf(linha.get("DS_CUSTODIA")).trim());
		        posicaoNota.setPerformanceFee(performanceFee);
		        performanceFee.setValorPerformanceFee(new BigDecimal(((Double) linha.get("VL_PERFORMANCE")).toString()));

		        // A null clearing code becomes an empty string instead of the text "null".
		        tipoClearing.setCodigo(String.valueOf((linha.get("CD_CLEARING") == null) ? "" : linha.get("CD_CLEARING")));
		        
		        // Reuses the note's IOF rate, which has already been rounded or defaulted to zero,
		        // so this value is never null.
		        fundoIOF.setAliquotaResgate(posicaoNota.getValorAliquotaIOF());
		        fundoIOF.setDataTerminoIOF(dateFormat.parse(String.valueOf(linha.get("DT_ISENCAO_IOF")).trim()));
		        
		        
		        // A null elapsed-days count defaults to 0.
		        if (linha.get("QT_DIAS_DECORRIDO_IOF") != null) {
		        	fundoIOF.setQuantDiasDecorridoIOF((Integer) linha.get("QT_DIAS_DECORRIDO_IOF"));
				}
		        else{
		        	fundoIOF.setQuantDiasDecorridoIOF(0);
		        }
		        		        		        		        
		        fundoIR.setDataFimIR(dateFormat.parse(String.valueOf(linha.get("DT_PROX_ALIQUOTA")).trim()));
		        fundoIR.setPercentualAliquota((BigDecimal) (linha.get("VL_ALIQUOTA_IR")));

		        // No null guard here, so a null IC_AR_LIQUIDACAO is stored as the text "null", and
		        // a null DS_LIQUIDACAO likewise.
		        tipoLiquidacao.setCodigoExterno(String.valueOf((linha.get("IC_AR_LIQUIDACAO"))));
		        tipoLiquidacao.setDescricao(String.valueOf(linha.get("DS_LIQUIDACAO")).trim());
		        
		        // Null agency, account and bank name each become empty strings.
		        conta.setAgencia(String.valueOf((linha.get("CD_AGENCIA_EXTERNA") == null) ? "" : linha.get("CD_AGENCIA_EXTERNA")));
		        conta.setConta(String.valueOf((linha.get("CD_CONTA_EXTERNA") == null) ? "" : linha.get("CD_CONTA_EXTERNA")));
		        conta.setNomeBanco(String.valueOf((linha.get("NM_BANCO") == null) ? "" : linha.get("NM_BANCO")));
		        
		        movimento.setDataLiquidacaoFisica(dateFormat.parse(String.valueOf(linha.get("DT_LIQUIDACAO_FISICA")).trim()));
		        // ID_NOTA arrives as Integer and is widened to long through BigDecimal.
		        movimento.setIdNota(new BigDecimal(((Integer) linha.get("ID_NOTA")).toString()).longValue());
		        movimento.setQuantidadeDeCotasDigitada(new BigDecimal(((Double) linha.get("QT_COTAS")).toString()));
		        
		        movimento.setValorCota(new BigDecimal(((Double) linha.get("VL_COTA_APLICACAO")).toString()));
		        
		        // Unlike the other columns, PC_RESULTADO goes through the double constructor,
		        // which carries the exact binary value, then rounds to five places HALF_UP, so 0.1
		        // becomes 0.10000.
		        movimento.setValorRendimento(new BigDecimal(((Double)(linha.get("PC_RESULTADO"))).doubleValue()).setScale(5, RoundingMode.HALF_UP));		        
		        
		        // rendimento percentual sobre o valor corrigido
		        BigDecimal bigDecimal = posicaoNota.getValorCorrigidoCota().subtract(posicaoNota.getValorAplicacao());
		        // Rendimento compensado = (corrigido - aplicação) * 100 / corrigido. The multiply
		        // comes first and the division keeps two decimals, truncating toward zero:
		        // corrigido 110.0, aplicação 100.0 gives 1000.0/110.0 = 9.09. A zero corrigido
		        // gives zero.
		        movimento.setValorRendimentoCompensado(posicaoNota.getValorCorrigidoCota().signum() == 0 ? new BigDecimal(0) : bigDecimal.multiply(new BigDecimal(100)).divide(posicaoNota.getValorCorrigidoCota(), 2, RoundingMode.DOWN));		        
		        
		        movimento.setCodigoClearing(tipoClearing);
		        movimento.setTipoLiquidacao(tipoLiquidacao);
		        
		        Pessoa pessoaCotista = null;

				// In this procedure the holder's type and name come from IC_FJ_PESSOA and
				// NM_CLIENTE, whereas the position procedure supplies them as IC_FJ_PESSOA_COTISTA
				// and NM_COTISTA. Any indicator other than "F" or "J" leaves the holder's person
				// null.
				final String indicadorPessoaCotista = (String) linha.get("IC_FJ_PESSOA");
				final String nomeCotista = (String) linha.get("NM_CLIENTE");
				
				if (indicadorPessoaCotista.equals("F")) {
					PessoaFisica pessoaFisica = new PessoaFisica();
					pessoaFisica.setNome(nomeCotista);

					Cpf cpfCotista = Cpf.valueOf(new BigDecimal(linha.get("NO_CPF_CGC_COTISTA").toString().trim()).toPlainString());
					pessoaFisica.setCpf(cpfCotista);
					pessoaCotista = pessoaFisica;
					pessoaCotista.setTipoPessoa(TipoPessoa.FISICA);
				}
				else if (indicadorPessoaCotista.equals("J")) {					
					PessoaJuridica pessoaJuridica = new PessoaJuridica();
					pessoaJuridica.setRazaoSocial(nomeCotista);
					Cnpj cnpjCotista = Cnpj.valueOf(new BigDecimal(linha.get("NO_CPF_CGC_COTISTA").toString().trim()).toPlainString());
					pessoaJuridica.setCnpj(cnpjCotista);
					pessoaCotista = pessoaJuridica;
					pessoaCotista.setTipoPessoa(TipoPessoa.JURIDICA);
				}
				
		        Cotista cotista = new Cotista();
		        cotista.setIdCotistaExterno(((String) linha.get("CD_COTISTA")).trim());
		        cotista.setPessoa(pessoaCotista);
		       		        
		        movimento.setCotista(cotista);
		        movimento.setConta(conta);
		        
		        posicaoNota.setMovimento(movimento);

		        // The fund built for a note carries only its IOF and IR data; no name, CNPJ,
		        // administrator or company is set in this method.
		        fundo.setFundoIOF(fundoIOF);
		        	       
		        fundo.setFundoIR(fundoIR);
		        
		        posicaoFundo.setFundo(fundo);
		        posicaoNota.setPosicaoFundo(posicaoFundo);
		        
		        // One note per row, in the order the procedure returns the rows.
		        listNotas.add(posicaoNota);		        
			}
			return 	listNotas;
	}
}
