/*
 * Reads a treasury movement report for a date range from one of two stored procedures and turns
 * the flat result rows into PosicaoNota objects, one per note. Consecutive rows that share ID_NOTA
 * belong to the same note: the first one builds the Movimento with its cotista, fundo,
 * administrador, empresa, liquidation type and account, and every further row adds another Resgate
 * to that same Movimento. After each Resgate is added, the private helpers recompute the note's
 * applied value and variation, so the last row of a note decides its final figures. The caller
 * gets the notes in the order the procedure returned them.
 */
package br.com.elnoza.web.custodia.service.data.dao.movimentacao.impl;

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
import br.com.elnoza.web.custodia.service.business.fundos.bean.EmpresaFundos;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.Movimento;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.PosicaoNota;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.Resgate;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoLiquidacao;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoMovimento;
import br.com.elnoza.web.custodia.service.data.dao.SpringJDBCBase;
import br.com.elnoza.web.custodia.service.data.dao.movimentacao.IMovimentacaoTesourariaDAO;

import java.math.BigDecimal;
import java.sql.Types;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;

/**
 * <p>
 * Implementacao do {@link IMovimentacaoTesourariaDAO}.
 * 
 */
public class MovimentacaoTesourariaDAOImpl extends SpringJDBCBase implements
		IMovimentacaoTesourariaDAO {

	/**
	 * Both procedures get the same parameter set. obterMovimentacaoTesourariaPeriodo picks one of
	 * them through its pSomenteFundo flag.
	 */
	private static final String PROC_MOVIMENTACAO_TESOURARIA_PERIODO_1 = "webproprietaria.pSelMovimentacaoTesouraria01 ";
	private static final String PROC_MOVIMENTACAO_TESOURARIA_PERIODO_2 = "webproprietaria.pSelMovimentacaoTesouraria02 ";
	
	/**
	 * IMPLEMENTACAO METODO obterMovimentacaoTesourariaPeriodo
	 */
	@Override
	public List<PosicaoNota> obterMovimentacaoTesourariaPeriodo(
			Empresa pEmpresa, 
			String pFundo,
			String pCotista, 
			Date pDtInical, 
			Date pDtFinal,
			TipoMovimento pTipoMovimento, 
			String pTipoPeriodo,
			String pFormaLiquidacao,
			boolean pSomenteFundo){

		// 1. Declaracao de RETORNO PROCEDIMENTO
		List<Map<String, Object>> linhas = null;

		// 1.PREPARA PARAMENTROS DE ENTRADA - CAMPOS DA PROCEDURE
		MapSqlParameterSource entrada = new MapSqlParameterSource();
		// Both dates are dereferenced here, so pDtInical and pDtFinal must not be null. Each is
		// wrapped in java.sql.Date and bound with the TIMESTAMP JDBC type.
		entrada.addValue("dtInicial", new java.sql.Date(pDtInical.getTime()),
				Types.TIMESTAMP);
		entrada.addValue("dtFinal", new java.sql.Date(pDtFinal.getTime()),
				Types.TIMESTAMP);
		// A null pTipoMovimento binds SQL null. The other string filters are passed as given, null
		// included.
		entrada.addValue("tipo_movimento", pTipoMovimento == null ? null
				: pTipoMovimento.getCodigo());
		entrada.addValue("tipo_periodo", pTipoPeriodo);
		entrada.addValue("Cotistas", pCotista);
		entrada.addValue("Fundos", pFundo);
		entrada.addValue("forma_Liquidacao", pFormaLiquidacao);
		
		// The flag only chooses the procedure (01 when true, 02 otherwise). The parameters and the
		// row mapping below are the same either way.
		if (pSomenteFundo) {
			linhas = super.obterResultado(super.criarChamadaProcedureLegado(PROC_MOVIMENTACAO_TESOURARIA_PERIODO_1)
					.execute(entrada));
		} else {
			linhas = super.obterResultado(super.criarChamadaProcedureLegado(PROC_MOVIMENTACAO_TESOURARIA_PERIODO_2)
					.execute(entrada));
		}
		
		// 3. TRATAMENTO DO RETORNO
		// 3.1 BUSCA OS CAMPOS RETORNADOS - posicao. ( primeiro parametro = linhas)
		Iterator<Map<String, Object>> rows = linhas.iterator();
		
		// VARIAVEIS AUXILIARES
		PosicaoNota rPosicaoNota = null;
		Movimento movimento = null;			
		List<PosicaoNota> listRetornoPosicaoNota = new ArrayList<PosicaoNota>();
		
		// Starts at 0 so that the first row, whose ID_NOTA is normally non-zero, opens a new note.
		Integer notaAnterior = new Integer(0);
		
		// Grouping relies on the procedure returning all rows of a note next to each other. For
		// ID_NOTA values 5, 5, 7 the result holds two notes, and note 5 carries the second row as
		// an extra Resgate. If rows of note 5 came back split as 5, 7, 5, note 5 would appear
		// twice in the list.
		while (rows.hasNext()) {
			Map<String, Object> linha = rows.next();
			
			Integer notaInteracao = (Integer) linha.get("ID_NOTA");
			
			// Compared as int values, not as Integer references, so equal ids held in different
			// Integer objects still match.
			if (notaAnterior.intValue() != notaInteracao.intValue()) { 
				notaAnterior = notaInteracao;
				movimento = new Movimento();
				movimento.setIdNota(((Integer)linha.get("ID_NOTA")).longValue());
				movimento.setIdNotaDigitada(((Integer)linha.get("ID_NOTA_APLICACAO")).longValue());
				
				rPosicaoNota = new PosicaoNota();
				
				// Monetary columns arrive as Double. new BigDecimal(double) keeps the exact binary
				// value, so 0.1 becomes a long decimal expansion, not 0.1. Missing values default
				// to zero.
				if (linha.get("VL_CORRIGIDO") != null) {
					rPosicaoNota.setValorCorrigidoCota(new BigDecimal((Double) linha.get("VL_CORRIGIDO")));
				} else {
					rPosicaoNota.setValorCorrigidoCota(new BigDecimal(0));
				}				
				
				if (linha.get("DT_APLICACAO") != null) {
					rPosicaoNota.setDataAplicacao((Date) linha.get("DT_APLICACAO"));
				}	
				
				if (linha.get("VL_BRUTO") != null) {
					rPosicaoNota.setValorBruto(new BigDecimal( (Double) linha.get("VL_BRUTO")));
				} else {
					rPosicaoNota.setValorBruto(new BigDecimal(0));
				}	
								
				if (linha.get("QT_COTAS_MOVIMENTO") != null) {
					movimento.setQuantidadeDeCotasDigitada(new BigDecimal( (Double) linha.get("QT_COTAS_MOVIMENTO")));
				} else {
					movimento.setQuantidadeDeCotasDigitada(new BigDecimal(0));
				}		
				
				if (linha.get("VL_LIQUIDO") != null) {
					rPosicaoNota.setValorLiquido (new BigDecimal( (Double) linha.get("VL_LIQUIDO")));
				} else {
					rPosicaoNota.setValorLiquido(new BigDecimal(0));
				}		
				
				Cotista cotista = new Cotista();
				cotista.setIdCotistaExterno((String) linha.get("CD_COTISTA"));			
				Pessoa pessoa = null;
				String nome = (String) linha.get("NM_COTISTA");
				String indicadorPessoa = (String) linha.get("IC_FJ_PESSOA_COTISTA");
				// Only "F" and "J" build a Pessoa. Any other indicator leaves the cotista with a
				// null pessoa.
				if ("F".equals(indicadorPessoa)) {
					PessoaFisica pessoaFisica = new PessoaFisica();
					pessoa = pessoaFisica;
					pessoa.setTipoPessoa(TipoPessoa.FISICA);
					pessoaFisica.setNome(nome);
					// toPlainString keeps the digits without exponent notation. For example
					// 1.2E+10 becomes "12000000000" before it is handed to Cpf.valueOf. The same
					// applies to the CNPJ columns below.
					Cpf cpf = Cpf.valueOf(((BigDecimal) linha.get("NO_CPF_COTISTA")).toPlainString());
					pessoaFisica.setCpf(cpf);					
				} else if ("J".equals(indicadorPessoa)) {
					PessoaJuridica pessoaJuridica = new PessoaJuridica();
					pessoa = pessoaJuridica;
					pessoa.setTipoPessoa(TipoPessoa.JURIDICA);
					pessoaJuridica.setRazaoSocial(nome);
					Cnpj cnpj = Cnpj.valueOf(((BigDecimal) linha.get("NO_CGC_COTISTA")).toPlainString());
					pessoaJuridica.setCnpj(cnpj);
				}
				
				cotista.setPessoa(pessoa);
				movimento.setCotista(cotista);
				
				Fundo fundo = new Fundo();
				fundo.setIdFundoExterno((String) linha.get("CD_FUNDO"));
				fundo.setRazaoSocial((String) linha.get("NM_FUNDO"));
				fundo.setCnpj(Cnpj.valueOf(((BigDecimal) linha.get("NO_CGC_FUNDO")).toPlainString()));	
				
				Administrador administrador = new Administrador();
				administrador.setRazaoSocial((String) linha.get("NM_ADMINISTRADOR"));
				administrador.setCodigoAdministrador((String) linha.get("CD_ADMINISTRADOR"));
				fundo.setAdministrador(administrador);
				
				EmpresaFundos empresaFundos = new EmpresaFundos();
				empresaFundos.setRazaoSocial((String) linha.get("NM_EMPRESA"));
				empresaFundos.setCodigoExterno((String) linha.get("CD_EMPRESA"));
				fundo.setEmpresa(empresaFundos);
				
				movimento.setFundo(fundo);
						
				TipoMovimento tipoMovimento = new TipoMovimento();
				// This code is tested against "R" further down to decide whether the first row of
				// a note already carries redemption data.
				tipoMovimento.setCodigo((String) linha.get("IC_AR_MOVIMENTO"));
				tipoMovimento.setDescricao((String) linha.get("DS_TIPO"));
				
				movimento.setTipoMovimento(tipoMovimento);
				movimento.setDataLiquidacaoFinanceira((Date) linha.get("DT_LIQUIDACAO_FINANCEIRA"));
				movimento.setDataLiquidacaoFisica((Date) linha.get("DT_LIQUIDACAO_FISICA"));
				movimento.setDataMovimento((Date) linha.get("DT_MOVIMENTO"));
				
				if (linha.get("VL_COTA_UTILIZADA") != null) {
					movimento.setValorCota(new BigDecimal((Double) linha.get("VL_COTA_UTILIZADA")));
				} else {
					movimento.setValorCota(new BigDecimal(0));
				}		
								
				TipoLiquidacao tipoLiquidacao = new TipoLiquidacao();
				// The code is trimmed and its column must be non-null. The description is taken
				// from CD_LIQUIDACAO_APLIC.
				tipoLiquidacao.setCodigoExterno(((String) linha.get("CD_LIQUIDACAO")).trim());
				tipoLiquidacao.setDescricao((String) linha.get("CD_LIQUIDACAO_APLIC"));
				
				movimento.setTipoLiquidacao(tipoLiquidacao);
				
				// Each account field is set only when its column is present, so a row without bank
				// data still yields a Conta object with those fields unset.
				Conta conta = new Conta();
				if (linha.get("ID_BANCO") != null) {
					conta.setBanco((Integer) linha.get("ID_BANCO") );
				}
				if (linha.get("CD_CONTA_EXTERNA") != null) {
					conta.setConta((String) linha.get("CD_CONTA_EXTERNA"));
				}
				
				if (linha.get("CD_AGENCIA_EXTERNA") != null) {
					conta.setAgencia((String) linha.get("CD_AGENCIA_EXTERNA"));
				}
				if (linha.get("DV_CONTA_EXTERNA") != null) {
					conta.setDigitoConta((String) linha.get("DV_CONTA_EXTERNA"));
				}
				movimento.setConta(conta);
				
				// valores do resgate
				if ("R".equals(tipoMovimento.getCodigo())) {
					// Only redemption notes parse resgate columns from their first row. For other
					// movement types the Resgate list stays untouched and no applied value or
					// variation is computed.
					parserDadosResgate(movimento, linha);
					calcularValorOriginal(rPosicaoNota, movimento); 
					calcularValorVariacao(rPosicaoNota, movimento);
				}
												
				rPosicaoNota.setMovimento(movimento);						 
																							
				// The object is added once. Later rows of the same note change it through the
				// shared rPosicaoNota and movimento references, and those changes show in the
				// returned list.
				listRetornoPosicaoNota.add(rPosicaoNota);			
				
				// nota ja existente: acrescenta o resgate ao movimento atual
			} else { 
				// valores do resgate
				parserDadosResgate(movimento, linha);
				// Runs for each extra row of the current note without checking the movement type,
				// then recomputes the totals after the new Resgate is appended.
				calcularValorOriginal(rPosicaoNota, movimento); 
				calcularValorVariacao(rPosicaoNota, movimento);				
			}						
		}
		
		return listRetornoPosicaoNota;
	}
	
	/**
	 * Calcular valor original.
	 *
	 * @param rPosicaoNota the r posicao nota
	 * @param movimento the movimento
	 */
	private void calcularValorOriginal(PosicaoNota rPosicaoNota, Movimento movimento){
		// On the first call for a note the applied value is still null and is started at zero.
		if (rPosicaoNota.getValorAplicacao() == null) {
			rPosicaoNota.setValorAplicacao(new BigDecimal(0));
		}
		
		BigDecimal somatoria = new BigDecimal(0);
		// Each pass sets somatoria from the note's stored applied value plus the
		// VL_APLICACAO_RESGATE held as valorCota of that resgate. The list must already exist,
		// which parserDadosResgate ensures when it runs first.
		for (Resgate resgate : movimento.getResgate()) {
			somatoria = rPosicaoNota.getValorAplicacao().add(resgate.getMovimentoResgate().getValorCota());	
		}	
		rPosicaoNota.setValorAplicacao(somatoria);
	}
	
	/**
	 * Calcular valor variacao.
	 *
	 * @param rPosicaoNota the r posicao nota
	 * @param movimento the movimento
	 */
	private void calcularValorVariacao(PosicaoNota rPosicaoNota, Movimento movimento) {
		// Variation is gross minus applied. Gross 1000 and applied 900 give 100. valorBruto is
		// never null here because the caller defaults it to zero.
		if (rPosicaoNota.getValorAplicacao() != null) {
			movimento.setValorVariacao(
					rPosicaoNota.getValorBruto().subtract(rPosicaoNota.getValorAplicacao()));
		} 
	}
	
	/**
	 * Parser dados resgate.
	 *
	 * @param movimento the movimento
	 * @param linha the linha
	 */
	private void parserDadosResgate(Movimento movimento, Map <String, Object> linha) {
		// Builds one Resgate from the current row. It pairs the redemption figures with the
		// original application the row points to, then appends it to the movement's list.
		Resgate resgate = new Resgate();
		Movimento pMovimentoResgate = new Movimento();
		
		if (linha.get("QT_COTAS_RESGATE") != null) {
			pMovimentoResgate.setQuantidadeDeCotasDigitada(new BigDecimal((Double) linha.get("QT_COTAS_RESGATE")));
		} else {
			pMovimentoResgate.setQuantidadeDeCotasDigitada(new BigDecimal(0));
		}		
		
		if (linha.get("VL_APLICACAO_RESGATE") != null) {
			pMovimentoResgate.setValorCota(new BigDecimal((Double) linha.get("VL_APLICACAO_RESGATE")));
		} else {
			pMovimentoResgate.setValorCota(new BigDecimal(0));
		}		
		
		if (linha.get("VL_BRUTO_RESGATE") != null) {
			pMovimentoResgate.setValorDigitado(new BigDecimal((Double) linha.get("VL_BRUTO_RESGATE")));
		} else {
			pMovimentoResgate.setValorDigitado(new BigDecimal(0));
		}		
		
		if (linha.get("VL_LIQUIDO_RESGATE") != null) {
			pMovimentoResgate.setValorRendimentoCompensado(new BigDecimal((Double) linha.get("VL_LIQUIDO_RESGATE")));
		} else {
			pMovimentoResgate.setValorRendimentoCompensado(new BigDecimal(0));
		}
		
		// Computed only when both source columns are present, not from the zero defaults. Gross
		// 1050 and applied 1000 give 50; if either column is missing the variation is 0.
		if (linha.get("VL_APLICACAO_RESGATE") != null && linha.get("VL_BRUTO_RESGATE") != null) {
			pMovimentoResgate.setValorVariacao( pMovimentoResgate.getValorDigitado().subtract(pMovimentoResgate.getValorCota()) );
		} else {
			pMovimentoResgate.setValorVariacao(new BigDecimal(0));
		}
	
		resgate.setMovimentoResgate(pMovimentoResgate);
		
		Movimento pMovimentoAplicacao = new Movimento();
		// ID_NOTA_APLICACAO and CD_LIQUIDACAO_APLIC are unboxed or trimmed without null checks, so
		// both must be present on redemption rows.
		pMovimentoAplicacao.setIdNotaDigitada( ((Integer)linha.get("ID_NOTA_APLICACAO")).longValue());
		// The application dates come as dd/MM/yyyy text and go through FormataDataRelatorio, not
		// as Date objects.
		pMovimentoAplicacao.setDataMovimento(FormataDataRelatorio((String)linha.get("DT_MOVIMENTO_APLIC")));
		pMovimentoAplicacao.setDataLiquidacaoFisica(FormataDataRelatorio((String)linha.get("DT_LIQUIDACAO_FISICA_APLIC")));
		pMovimentoAplicacao.setDataLiquidacaoFinanceira(FormataDataRelatorio((String)linha.get("DT_LIQUIDACAO_FINANCEIRA_APLIC")));
		
		TipoLiquidacao tipoLiquidacaoAplic = new TipoLiquidacao();
		tipoLiquidacaoAplic.setCodigoExterno(((String)linha.get("CD_LIQUIDACAO_APLIC")).trim());
		tipoLiquidacaoAplic.setDescricao((String)linha.get("DS_LIQUIDACAO"));
		pMovimentoAplicacao.setTipoLiquidacao(tipoLiquidacaoAplic);
		
		if (linha.get("VL_COTA_UTILIZADA_APLIC") != null) {
			pMovimentoAplicacao.setValorCota(new BigDecimal((Double) linha.get("VL_COTA_UTILIZADA_APLIC")));
		} else {
			pMovimentoAplicacao.setValorCota(new BigDecimal(0));
		}			
		resgate.setMovimentoAplicacao(pMovimentoAplicacao);
		
		// Creates the list lazily on the first Resgate of a movement. Later rows of the same note
		// add to it.
		if (movimento.getResgate() == null) {
			movimento.setResgate(new ArrayList<Resgate>());
		}
		movimento.getResgate().add(resgate);	
	}
	
	/**
	 * Formata data relatorio.
	 *
	 * @param dataString the data string
	 * @return the date
	 */
	private Date FormataDataRelatorio(String dataString) {
		    try {
		        // A new formatter is built per call. It accepts the string after trimming, for
		        // example " 05/03/2020 " parses to 5 March 2020 at midnight. A null string is not
		        // handled.
		        SimpleDateFormat formatador = new SimpleDateFormat("dd/MM/yyyy");						
		        Date data = formatador.parse(dataString.trim());
		        return data;
		    } catch (ParseException ex) {
		        // Text that does not parse becomes the current date and time, so the caller cannot
		        // tell a bad value from a real one.
		        return new Date();
		    }
		}
	
}
