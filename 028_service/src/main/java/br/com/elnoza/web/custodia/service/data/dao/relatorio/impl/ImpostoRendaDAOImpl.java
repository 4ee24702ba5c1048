/*
 * Runs one stored procedure over a date range plus cotista and fund filters, and turns each
 * returned row into a PosicaoNota that wraps a Movimento holding its Fundo and Cotista. Amounts
 * become BigDecimal by way of their text form, note identifiers are read as Integer and stored as
 * long, and three date columns are parsed with the shared yyyy-MM-dd formatter. Rows come back in
 * the order the procedure yields them.
 */
package br.com.elnoza.web.custodia.service.data.dao.relatorio.impl;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cnpj;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cpf;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Pessoa;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.PessoaFisica;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.TipoPessoa;
import br.com.elnoza.web.custodia.service.business.empresa.bean.PessoaJuridica;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.Movimento;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.PosicaoNota;
import br.com.elnoza.web.custodia.service.data.dao.SpringJDBCBase;
import br.com.elnoza.web.custodia.service.data.dao.relatorio.IImpostoRendaDAO;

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

public class ImpostoRendaDAOImpl extends SpringJDBCBase implements
		IImpostoRendaDAO {
	private static final String PROC_IMPOSTO_RENDA = "webproprietaria.pSelImpostoRendaFundoCotista01";
	/**
	 * SimpleDateFormat is not thread-safe, and this instance is shared by every call on this DAO
	 * object, so it parses only while holding its lock.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd");

	/**
	 * Builds the four procedure inputs, executes the call once, and maps every row; the returned
	 * list is empty when the procedure returns no rows.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public List<PosicaoNota> obterImpostoRenda(String pXmlCotista,
			String pXmlFundo, Date pDtInical,
			Date pDtFinal) {
		List<PosicaoNota> listPosicaoCotistaFundos = new ArrayList<PosicaoNota>();

		MapSqlParameterSource entrada = new MapSqlParameterSource();

		// Both dates are bound as TIMESTAMP values built from the caller's millisecond instants,
		// so pDtInical and pDtFinal must not be null.
		entrada.addValue("dtInicial", new java.sql.Date(pDtInical
				.getTime()), Types.TIMESTAMP);

		entrada.addValue("dtFinal", new java.sql.Date(pDtFinal
				.getTime()), Types.TIMESTAMP);

		// The two text filters go to the procedure unchanged under the names Cotistas and Fundos.
		entrada.addValue("Cotistas", pXmlCotista);

		entrada.addValue("Fundos", pXmlFundo);

		List<Map<String, Object>> resultado = super
				.obterResultado(super.criarChamadaProcedureLegado(
						PROC_IMPOSTO_RENDA).execute(entrada));

		Iterator<Map<String, Object>> rows = resultado.iterator();

	 	while (rows.hasNext()) {
		    
			Map linha = (Map) rows.next();
	 		
	        PosicaoNota posicaoNota = new PosicaoNota();
	 		Movimento movimento = new Movimento();
			Fundo fundo = new Fundo();
	 		// String.valueOf before trim means a null fund name or code becomes the text "null"
	 		// here rather than throwing.
	 		fundo.setRazaoSocial((String.valueOf(linha.get("NM_FUNDO")).trim()));
			fundo.setIdFundoExterno((String.valueOf(linha.get("CD_FUNDO")).trim()));
			
			movimento.setFundo(fundo);
			
			// ds_residente is stored as the Movimento message, again through String.valueOf.
			movimento.setMensagem(String.valueOf(linha.get("ds_residente")).trim());
	 		
			Cotista cotista = new Cotista();
			Pessoa pessoa = null;

			cotista.setIdCotistaExterno(String.valueOf(linha.get("CD_COTISTA")).trim());

			String indicadorPessoa = (String) linha.get("IC_FJ_PESSOA");
			String nome = (String) linha.get("NM_COTISTA");
			// The type code is compared exactly to "F" or "J" without trimming; any other value
			// leaves the Cotista with a null Pessoa, and a null code throws.
			if (indicadorPessoa.equals("F")) {
				PessoaFisica pessoaFisica = new PessoaFisica();
				pessoaFisica.setNome(nome);
				// toPlainString avoids exponent notation, so a CPF stored as 12345678901 is handed
				// over as "12345678901".
				Cpf cpf = Cpf.valueOf(((BigDecimal)linha.get("NO_CPF")).toPlainString());
				pessoaFisica.setCpf(cpf);
				pessoa = pessoaFisica;
				pessoa.setTipoPessoa(TipoPessoa.FISICA);

			} else if (indicadorPessoa.equals("J")) {
				PessoaJuridica pessoaJuridica = new PessoaJuridica();
				pessoaJuridica.setRazaoSocial(nome);
				Cnpj cnpj = Cnpj.valueOf(((BigDecimal) linha.get("NO_CGC")).toPlainString());
				pessoaJuridica.setCnpj(cnpj);
				pessoa = pessoaJuridica;
				pessoa.setTipoPessoa(TipoPessoa.JURIDICA);
			}

			cotista.setPessoa(pessoa);
			movimento.setCotista(cotista);
			
			// The Integer is turned into text, then a BigDecimal, then a long, so an ID_NOTA of 42
			// ends as 42L; a null column throws here.
			movimento.setIdNota(new BigDecimal(((Integer)linha.get("ID_NOTA")).toString()).longValue());
			movimento.setIdNotaDigitada(new BigDecimal(((Integer)linha.get("ID_NOTA_APLICACAO")).toString()).longValue());
			// DateFormat.parse reads from the start of the text and ignores what follows a
			// complete date, so a trailing time part does not cause a failure.
			synchronized (dateFormat) {
			try {
				movimento.setDataDigitacao(dateFormat.parse(String.valueOf(linha.get("DT_APLICACAO")).trim()));
				movimento.setDataLiquidacaoFinanceira(dateFormat.parse(String.valueOf(linha.get("DT_LIQUIDACAO_FINANCEIRA")).trim()));
				movimento.setDataLiquidacaoFisica(dateFormat.parse(String.valueOf(linha.get("DT_RESGATE")).trim()));
			} catch (ParseException e) {
				movimento.setDataLiquidacaoFisica(null);
				movimento.setDataLiquidacaoFinanceira(null);
				movimento.setDataDigitacao(null);
			}
			}
			
			// Each amount is rebuilt from its text form, so the value keeps the scale the driver
			// returned; a column holding null gives the text "null", which BigDecimal cannot
			// parse.
			movimento.setQuantidadeDeCotasDigitada(new BigDecimal(String.valueOf(linha.get("QT_COTAS"))));
			movimento.setValorDigitado(new BigDecimal(String.valueOf(linha.get("VL_APLICACAO"))));

			// The corrected value, IOF, IR and net redemption amount belong to the PosicaoNota,
			// while the yield figures below stay on the Movimento.
			posicaoNota.setValorCorrigidoCota(new BigDecimal(String.valueOf(linha.get("VL_CORRIGIDO"))));
			posicaoNota.setValorIOF(new BigDecimal(String.valueOf(linha.get("VL_IOF"))));
			posicaoNota.setValorIR(new BigDecimal(String.valueOf(linha.get("VL_IR"))));
			posicaoNota.setValorLiquido(new BigDecimal(String.valueOf(linha.get("VL_LIQUIDO_RESGATE"))));
			movimento.setValorRendimento(new BigDecimal(String.valueOf(linha.get("VL_RENDIMENTO"))));
			movimento.setValorRendimentoCompensado(new BigDecimal(String.valueOf(linha.get("VL_RENDIMENTO_COMPENSADO"))));
			posicaoNota.setMovimento(movimento);
			
			listPosicaoCotistaFundos.add(posicaoNota);

		}
	
		return listPosicaoCotistaFundos;

	}

}
