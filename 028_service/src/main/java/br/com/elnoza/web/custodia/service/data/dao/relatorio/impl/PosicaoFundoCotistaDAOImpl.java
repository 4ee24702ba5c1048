/*
 * Reads fund-position and per-note reports from five stored procedures and turns each returned row
 * into a graph of business beans. Every query method binds the position date and a caller-supplied
 * XML parameter string, and one note reader also binds a holder code. Each method runs its
 * procedure through the inherited legacy-call helper and walks the resulting column-name maps row
 * by row. The three position readers build one PosicaoCotistaFundo per row whose QT_COTAS text is
 * neither empty nor "0.0", each wrapping a PosicaoFundo whose note list holds a single
 * PosicaoNota. The two note readers keep every row and build a PosicaoNota linked to its
 * Movimento, Cotista and PosicaoFundo, and every method builds its own date parser and result list
 * on each call.
 */
package br.com.elnoza.web.custodia.service.data.dao.relatorio.impl;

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
import br.com.elnoza.web.custodia.service.business.fundos.bean.CalculoCota;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Distribuidor;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.FundoIOF;
import br.com.elnoza.web.custodia.service.business.fundos.bean.FundoIR;
import br.com.elnoza.web.custodia.service.business.fundos.bean.FundoParametro;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Gestor;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Operador;
import br.com.elnoza.web.custodia.service.business.fundos.bean.PosicaoCotistaFundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.PosicaoFundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.TipoAliquotaIR;
import br.com.elnoza.web.custodia.service.business.fundos.bean.TipoCalculoIOF;
import br.com.elnoza.web.custodia.service.business.fundos.bean.TipoCalculoPrazoIR;
import br.com.elnoza.web.custodia.service.business.fundos.bean.TipoPrazoCarteiraFundo;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.FormaLiquidacao;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.Movimento;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.PosicaoNota;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoClearing;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoLiquidacao;
import br.com.elnoza.web.custodia.service.data.dao.SpringJDBCBase;
import br.com.elnoza.web.custodia.service.data.dao.relatorio.IPosicaoFundoCotistaDAO;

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
 * The procedure call and the result extraction come from SpringJDBCBase through
 * criarChamadaProcedureLegado and obterResultado; this class adds only parameter binding and the
 * column-to-bean mapping. A renamed column or a changed column type in a procedure result
 * therefore shows up here at mapping time, as a NullPointerException, a ClassCastException or a
 * ParseException.
 */
public class PosicaoFundoCotistaDAOImpl extends SpringJDBCBase implements IPosicaoFundoCotistaDAO
{
	/**
	 * Each of these names is used by exactly one method below and is passed, schema prefix
	 * included, to criarChamadaProcedureLegado: 02 serves obterPosicaoPorFundo, 03
	 * obterPosicaoPorCotista and 04 obterPosicaoPorXML.
	 */
	private static final String PROC_POSICAO_POR_FUNDO = "webproprietaria.pSelPosicaoCotistaFundo02";
	private static final String PROC_POSICAO_POR_COTISTA = "webproprietaria.pSelPosicaoCotistaFundo03";
	private static final String PROC_POSICAO_XML = "webproprietaria.pSelPosicaoCotistaFundo04";
	/**
	 * The two note procedures take different inputs: PROC_POSICAO_NOTA also receives cd_cotista
	 * from the holder argument, while PROC_POSICAO_NOTA_BULK receives only the date and the XML
	 * string.
	 */
	private static final String PROC_POSICAO_NOTA = "webproprietaria.pSelNotasPosicaoCotistaFundo01";
	private static final String PROC_POSICAO_NOTA_BULK = "webproprietaria.pSelNotasPosicaoCotistaFundo02";
	
	/**
	 * The pattern only needs the leading "yyyy-MM-dd" of each column's text: parse(String) stops
	 * at the end of the pattern, so a value such as "yyyy-MM-dd 00:00:00.0" still parses and the
	 * trailing time is ignored. Each query method creates its own instance with this same pattern.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	 
	/**
	 * Builds one holder position per qualifying row for the given date, passing pXmlFundos
	 * unchanged as ParametrosAdicionais. Returns an empty list when the procedure returns no rows
	 * or every row is filtered out. The first kept row with a null in any column that is cast and
	 * trimmed, converted to BigDecimal, or parsed as a date ends the whole call with an exception.
	 */
	@Override
	public List<PosicaoCotistaFundo> obterPosicaoPorFundo(Date pDataPosicao, String pXmlFundos) throws ParseException, Exception
	{
		// The local dateFormat shadows the field of the same name, so every parse in this method
		// goes through this fresh instance. SimpleDateFormat keeps mutable state while parsing,
		// and a per-call instance means concurrent calls never share that state.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		List<PosicaoCotistaFundo> listFundo = new ArrayList<PosicaoCotistaFundo>();
		MapSqlParameterSource entrada = new MapSqlParameterSource();
		
		// The position date is wrapped as a java.sql.Date built from its epoch milliseconds and
		// bound with SQL type TIMESTAMP under the name dataPosicao; all five methods bind it the
		// same way.
		entrada.addValue("dataPosicao", new java.sql.Date(pDataPosicao.getTime()), Types.TIMESTAMP);
		// The caller's XML text is bound as given and without an explicit SQL type, so Spring
		// infers the type from the value; how the text selects rows is up to the procedure.
		entrada.addValue("ParametrosAdicionais", pXmlFundos);
		
		// obterResultado reduces the call result to a list of rows, each a map from column name to
		// value. Every lookup below depends on the exact upper-case column names and on the Java
		// types the driver returns for them.
		List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedureLegado(PROC_POSICAO_POR_FUNDO).execute(entrada));
	
		Iterator<Map<String, Object>> rows = resultado.iterator();
		while (rows.hasNext())
		{
			Map<String, Object> linha = rows.next();		
			
			// Rows whose QT_COTAS text is empty or exactly "0.0" are skipped. For a Double column,
			// 12.5 renders as "12.5" and is kept, while zero renders as "0.0" and is dropped. A
			// null QT_COTAS makes toString throw a NullPointerException before either test runs.
			if (!linha.get("QT_COTAS").toString().isEmpty() && !linha.get("QT_COTAS").toString().equals("0.0"))
			{
				PosicaoCotistaFundo posicaoCotistaFundo = new PosicaoCotistaFundo();
				PosicaoFundo posicaoFundo = new PosicaoFundo();
				Fundo fundo = new Fundo();			
				Gestor gestor = new Gestor();			
				Administrador administrador = new Administrador();
				PosicaoNota posicaoNota = new PosicaoNota();
				Movimento movimento = new Movimento();
						
				// Each Double goes to BigDecimal through its toString text rather than through new
				// BigDecimal(double). That way 0.1 becomes exactly 0.1 instead of the long binary
				// expansion 0.1000000000000000055511151231257827... A null column throws a
				// NullPointerException at toString, and a value of another numeric type throws a
				// ClassCastException at the cast.
				posicaoNota.setValorBruto(new BigDecimal(((Double)linha.get("VL_APLICACAO")).toString()));
				posicaoNota.setValorCorrigidoCota(new BigDecimal(((Double)linha.get("VL_CORRIGIDO")).toString()));
				// The quantity set here is overwritten later from the same column's trimmed text,
				// before the note is stored.
				movimento.setQuantidadeDeCotasDigitada(new BigDecimal(((Double)linha.get("QT_COTAS")).toString()));
				posicaoNota.setValorIR(new BigDecimal(((Double)linha.get("VL_IR")).toString()));
				posicaoNota.setValorIOF(new BigDecimal(((Double)linha.get("VL_IOF")).toString()));
				posicaoNota.setValorLiquido(new BigDecimal(((Double)linha.get("VL_RESGATE")).toString()));
				posicaoFundo.setValorCotaFechamento(new BigDecimal(((Double)linha.get("VL_COTA_FECHAMENTO")).toString()));
				posicaoFundo.setValorCotaAbertura(new BigDecimal(((Double)linha.get("VL_COTA_ABERTURA")).toString()));
				
				// The blocked quantity and the blocked gross and net totals go onto the outer
				// PosicaoCotistaFundo, not onto the note or the fund position, so callers read
				// them at holder level.
				posicaoCotistaFundo.setQuantidadeTotalCotasCotistaBloqueio(new BigDecimal(((Double)linha.get("QT_COTAS_BLOQUEADAS")).toString()));
				posicaoCotistaFundo.setValorTotalBrutoCotistaFundo(new BigDecimal(((Double)linha.get("VL_BRUTO_BLOQUEADO")).toString()));
				posicaoCotistaFundo.setValorTotalLiquidoCotistaFundo(new BigDecimal(((Double)linha.get("VL_LIQUIDO_BLOQUEADO")).toString()));
			
				// Casting and then trimming means a null CD_GESTOR, CD_ADMINISTRADOR or
				// NM_ADMINISTRADOR throws a NullPointerException here. The by-holder and XML
				// readers read these columns with String.valueOf, which turns a null into the text
				// "null".
				gestor.setIdGestorExterno(((String)linha.get("CD_GESTOR")).trim());
				administrador.setCodigoAdministrador(((String)linha.get("CD_ADMINISTRADOR")).trim());
				administrador.setRazaoSocial(((String)linha.get("NM_ADMINISTRADOR")).trim());
				
				fundo.setGestor(gestor);
				fundo.setAdministrador(administrador);
			
				fundo.setIdFundoExterno(((String)linha.get("CD_FUNDO")).trim());
				// NM_FUNDO is stored untrimmed, unlike the codes around it, so any padding the
				// procedure returns stays in the fund name.
				fundo.setRazaoSocial((String)linha.get("NM_FUNDO"));
				
				String indicadorPessoaFundo = (String)linha.get("IC_FJ_PESSOA");				
				// The fund document number is normalised through BigDecimal before Cnpj.valueOf
				// sees it. A Double rendered as "1.2345678901234E13" becomes "12345678901234"
				// through toPlainString, and leading zeros in plain text are dropped. Non-numeric
				// text throws a NumberFormatException, and a null throws at toString.
				Cnpj cnpj = Cnpj.valueOf(new BigDecimal(linha.get("NO_CPF_CGC_FUNDO").toString().trim()).toPlainString());
				
				fundo.setCnpj(cnpj);
				
				// Only "F" and "J" set the fund's person type. Any other value, including a padded
				// one since the indicator is not trimmed, leaves the type unset, and a null
				// indicator throws a NullPointerException at equals.
				if(indicadorPessoaFundo.equals("F")){
					fundo.setTipoPessoa(TipoPessoa.FISICA);
				}else if(indicadorPessoaFundo.equals("J")){
					fundo.setTipoPessoa(TipoPessoa.JURIDICA);
				}
				
				posicaoFundo.setFundo(fundo);				
				// String.valueOf turns a null DT_POSICAO into "null", which does not match
				// yyyy-MM-dd. The resulting ParseException leaves the method, and the rows already
				// built are discarded with it.
				posicaoFundo.setDataPosicao(dateFormat.parse( String.valueOf(linha.get("DT_POSICAO")).trim()));
	
				// Only the exact text "F" marks the position closed. Any other non-null value,
				// including "f" or a padded "F ", marks it open, and a null throws at equals.
				if (((String)linha.get("IC_AF_POSICAO")).equals("F"))
				{
					posicaoFundo.setAberto(false);
				}
				else
				{
					posicaoFundo.setAberto(true);
				}
								
				/*Montando Pessoa Cotista*/
				Pessoa pessoaCotista = null;
				
				// The holder's type comes from IC_FJ_PESSOA_COTISTA, a column separate from the
				// fund's IC_FJ_PESSOA read above.
				String indicadorPessoaCotista = (String)linha.get("IC_FJ_PESSOA_COTISTA");
				String nomeCotista = (String)linha.get("NM_COTISTA");
							
				// For "F" the holder becomes a PessoaFisica with NM_COTISTA as nome and a Cpf. For
				// "J" it becomes a PessoaJuridica with NM_COTISTA as razao social and a Cnpj. Any
				// other indicator leaves pessoaCotista null, and the Cotista below is still built
				// and stored with that null Pessoa.
				if(indicadorPessoaCotista.equals("F")){
					
					PessoaFisica pessoaFisica = new PessoaFisica();
					pessoaFisica.setNome(nomeCotista);
					
					// This uses the same BigDecimal normalisation as the fund CNPJ: a Double
					// rendered as "1.2345678901E10" reaches Cpf.valueOf as "12345678901".
					Cpf cpfCotista = Cpf.valueOf(new BigDecimal(linha.get("NO_CPF_CGC_COTISTA").toString().trim()).toPlainString());
					pessoaFisica.setCpf(cpfCotista);
					
					pessoaCotista = pessoaFisica;
					pessoaCotista.setTipoPessoa(TipoPessoa.FISICA);
					
				}else if(indicadorPessoaCotista.equals("J")){
					
					PessoaJuridica pessoaJuridica = new PessoaJuridica();
					pessoaJuridica.setRazaoSocial(nomeCotista);
					
					Cnpj cnpjCotista = Cnpj.valueOf(new BigDecimal(linha.get("NO_CPF_CGC_COTISTA").toString().trim()).toPlainString());
					pessoaJuridica.setCnpj(cnpjCotista);
					
					pessoaCotista = pessoaJuridica;
					pessoaCotista.setTipoPessoa(TipoPessoa.JURIDICA);
					
				}
				
				/*montando Cotista*/
				
				Cotista cotista = new Cotista();
				// CD_COTISTA is cast and trimmed, so a null holder code throws a
				// NullPointerException here.
				cotista.setIdCotistaExterno(((String)linha.get("CD_COTISTA")).trim());				
				cotista.setPessoa(pessoaCotista);
			
				// This replaces the quantity set earlier from the Double text. For a Double column
				// both paths produce the same digits, for example 150.25 gives "150.25" either
				// way, so the stored value does not change.
				movimento.setQuantidadeDeCotasDigitada(new BigDecimal(String.valueOf(linha.get("QT_COTAS")).trim()));
				movimento.setCotista(cotista);
				
				Empresa empresa = new Empresa();
				// NM_EMPRESA is cast and trimmed, so a null company name throws a
				// NullPointerException before the row is added.
				empresa.setRazaoSocial(((String)linha.get("NM_EMPRESA")).trim());
				
				fundo.setEmpresa(empresa);
				
				posicaoNota.setMovimento(movimento);
				
				// Each row yields its own one-element note list. Rows for the same fund are not
				// merged, so a fund with three holders appears as three separate
				// PosicaoCotistaFundo entries.
				List<PosicaoNota> listPosicaoNota = new ArrayList<PosicaoNota>();
				listPosicaoNota.add(posicaoNota);
				
				posicaoFundo.setPosicaoNota(listPosicaoNota);
				posicaoFundo.setFundo(fundo);
				
				posicaoCotistaFundo.setPosicaoFundo(posicaoFundo);
				
				listFundo.add(posicaoCotistaFundo);
			}
		}
		
		// Positions come back in the order the procedure returned the rows; nothing here sorts or
		// deduplicates them.
		return listFundo;
	}
	

	/**
	 * Applies the same row filter and mapping as obterPosicaoPorFundo to PROC_POSICAO_POR_COTISTA,
	 * with pXmlCotistas as the extra parameters. It also reads IC_AF_CALCULO_COTA into a
	 * FundoParametro on the fund. It reads the gestor and administrator columns with
	 * String.valueOf, so a null there is stored as the text "null" instead of throwing.
	 */
	@Override
	public List<PosicaoCotistaFundo> obterPosicaoPorCotista(Date pDataPosicao, String pXmlCotistas) throws ParseException, Exception
	{
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		List<PosicaoCotistaFundo> listFundo = new ArrayList<PosicaoCotistaFundo>();
		MapSqlParameterSource entrada = new MapSqlParameterSource();
		
		entrada.addValue("dataPosicao", new java.sql.Date(pDataPosicao.getTime()), Types.TIMESTAMP);
		entrada.addValue("ParametrosAdicionais", pXmlCotistas);
		
		// Only the procedure name differs from the by-fund call; the parameter names are the same,
		// and the procedure decides how pXmlCotistas selects rows.
		List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedureLegado(PROC_POSICAO_POR_COTISTA).execute(entrada));
	
		Iterator<Map<String, Object>> rows = resultado.iterator();
		while (rows.hasNext())
		{
			Map<String, Object> linha = rows.next();		
			
			// A row dropped by this filter is never cast or parsed, so a null in any of its other
			// columns causes no exception.
			if (!linha.get("QT_COTAS").toString().isEmpty() && !linha.get("QT_COTAS").toString().equals("0.0"))
			{
				PosicaoCotistaFundo posicaoCotistaFundo = new PosicaoCotistaFundo();
				PosicaoFundo posicaoFundo = new PosicaoFundo();
				Fundo fundo = new Fundo();			
				Gestor gestor = new Gestor();			
				Administrador administrador = new Administrador();
				PosicaoNota posicaoNota = new PosicaoNota();
				Movimento movimento = new Movimento();
						
				posicaoNota.setValorBruto(new BigDecimal(((Double)linha.get("VL_APLICACAO")).toString()));
				posicaoNota.setValorCorrigidoCota(new BigDecimal(((Double)linha.get("VL_CORRIGIDO")).toString()));
				movimento.setQuantidadeDeCotasDigitada(new BigDecimal(((Double)linha.get("QT_COTAS")).toString()));
				posicaoNota.setValorIR(new BigDecimal(((Double)linha.get("VL_IR")).toString()));
				posicaoNota.setValorIOF(new BigDecimal(((Double)linha.get("VL_IOF")).toString()));
				posicaoNota.setValorLiquido(new BigDecimal(((Double)linha.get("VL_RESGATE")).toString()));
				posicaoFundo.setValorCotaFechamento(new BigDecimal(((Double)linha.get("VL_COTA_FECHAMENTO")).toString()));
				posicaoFundo.setValorCotaAbertura(new BigDecimal(((Double)linha.get("VL_COTA_ABERTURA")).toString()));
				
				posicaoCotistaFundo.setQuantidadeTotalCotasCotistaBloqueio(new BigDecimal(((Double)linha.get("QT_COTAS_BLOQUEADAS")).toString()));
				posicaoCotistaFundo.setValorTotalBrutoCotistaFundo(new BigDecimal(((Double)linha.get("VL_BRUTO_BLOQUEADO")).toString()));
				posicaoCotistaFundo.setValorTotalLiquidoCotistaFundo(new BigDecimal(((Double)linha.get("VL_LIQUIDO_BLOQUEADO")).toString()));
			
				// These reads tolerate null: a missing code or name is stored as the four-letter
				// text "null" after trimming, not as null.
				gestor.setIdGestorExterno(String.valueOf(linha.get("CD_GESTOR")).trim());
				administrador.setCodigoAdministrador(String.valueOf(linha.get("CD_ADMINISTRADOR")).trim());
				administrador.setRazaoSocial(String.valueOf(linha.get("NM_ADMINISTRADOR")).trim());
				
				fundo.setGestor(gestor);
				fundo.setAdministrador(administrador);
			
				fundo.setIdFundoExterno(((String)linha.get("CD_FUNDO")).trim());
				fundo.setRazaoSocial((String)linha.get("NM_FUNDO"));
				
				String indicadorPessoaFundo = (String)linha.get("IC_FJ_PESSOA");				
				Cnpj cnpj = Cnpj.valueOf(new BigDecimal(linha.get("NO_CPF_CGC_FUNDO").toString().trim()).toPlainString());
				
				fundo.setCnpj(cnpj);
				
				if(indicadorPessoaFundo.equals("F")){
					fundo.setTipoPessoa(TipoPessoa.FISICA);
				}else if(indicadorPessoaFundo.equals("J")){
					fundo.setTipoPessoa(TipoPessoa.JURIDICA);
				}
				
				// The fund parameters built here carry only the quota calculation mode; every
				// other FundoParametro field keeps the bean's initial value.
				FundoParametro pFundoParametro = new FundoParametro();
				
				// IC_AF_CALCULO_COTA is cast and trimmed before the lookup, so a null throws a
				// NullPointerException; the result for an unrecognised code is whatever
				// CalculoCota.getCalculoCota returns.
				String icAfCalculoCota = ((String)linha.get("IC_AF_CALCULO_COTA")).trim();
				CalculoCota calculoCota = CalculoCota.getCalculoCota(icAfCalculoCota);
 				
 				pFundoParametro.setCalculoCota(calculoCota);
				fundo.setFundoParametro(pFundoParametro);
			
				posicaoFundo.setFundo(fundo);				
				posicaoFundo.setDataPosicao(dateFormat.parse( String.valueOf(linha.get("DT_POSICAO")).trim()));
	
				if (((String)linha.get("IC_AF_POSICAO")).equals("F"))
				{
					posicaoFundo.setAberto(false);
				}
				else
				{
					posicaoFundo.setAberto(true);
				}
								
				/*Montando Pessoa Cotista*/
				Pessoa pessoaCotista = null;
				
				String indicadorPessoaCotista = (String)linha.get("IC_FJ_PESSOA_COTISTA");
				String nomeCotista = (String)linha.get("NM_COTISTA");
							
				// The holder type again comes from IC_FJ_PESSOA_COTISTA; in the two note readers
				// it comes from IC_FJ_PESSOA instead.
				if(indicadorPessoaCotista.equals("F")){
					
					PessoaFisica pessoaFisica = new PessoaFisica();
					pessoaFisica.setNome(nomeCotista);
					
					Cpf cpfCotista = Cpf.valueOf(new BigDecimal(linha.get("NO_CPF_CGC_COTISTA").toString().trim()).toPlainString());
					pessoaFisica.setCpf(cpfCotista);
					
					pessoaCotista = pessoaFisica;
					pessoaCotista.setTipoPessoa(TipoPessoa.FISICA);
					
				}else if(indicadorPessoaCotista.equals("J")){
					
					PessoaJuridica pessoaJuridica = new PessoaJuridica();
					pessoaJuridica.setRazaoSocial(nomeCotista);
					
					Cnpj cnpjCotista = Cnpj.valueOf(new BigDecimal(linha.get("NO_CPF_CGC_COTISTA").toString().trim()).toPlainString());
					pessoaJuridica.setCnpj(cnpjCotista);
					
					pessoaCotista = pessoaJuridica;
					pessoaCotista.setTipoPessoa(TipoPessoa.JURIDICA);
					
				}
				
				/*montando Cotista*/
				
				Cotista cotista = new Cotista();
				cotista.setIdCotistaExterno(((String)linha.get("CD_COTISTA")).trim());				
				cotista.setPessoa(pessoaCotista);
			
				// This overwrites the quantity set from the Double text above, exactly as in the
				// by-fund reader.
				movimento.setQuantidadeDeCotasDigitada(new BigDecimal(String.valueOf(linha.get("QT_COTAS")).trim()));
				movimento.setCotista(cotista);
				
				Empresa empresa = new Empresa();
				empresa.setRazaoSocial(((String)linha.get("NM_EMPRESA")).trim());
				
				fundo.setEmpresa(empresa);
				
				posicaoNota.setMovimento(movimento);
				
				List<PosicaoNota> listPosicaoNota = new ArrayList<PosicaoNota>();
				listPosicaoNota.add(posicaoNota);
				
				posicaoFundo.setPosicaoNota(listPosicaoNota);
				posicaoFundo.setFundo(fundo);
				
				posicaoCotistaFundo.setPosicaoFundo(posicaoFundo);
				
				// One entry per kept row, appended in procedure order, with the fund parameters
				// attached to the fund.
				listFundo.add(posicaoCotistaFundo);
			}
		}
		
		return listFundo;
	}
	
	/**
	 * Uses the same row filter and mapping as obterPosicaoPorCotista, including the quota
	 * calculation mode and the null-tolerant gestor and administrator reads. It differs only in
	 * calling PROC_POSICAO_XML, with pXmlCotistas bound as ParametrosAdicionais.
	 */
	@Override
	public List<PosicaoCotistaFundo> obterPosicaoPorXML(Date pDataPosicao, String pXmlCotistas) throws ParseException, Exception
	{
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		List<PosicaoCotistaFundo> listFundo = new ArrayList<PosicaoCotistaFundo>();
		MapSqlParameterSource entrada = new MapSqlParameterSource();
		
		entrada.addValue("dataPosicao", new java.sql.Date(pDataPosicao.getTime()), Types.TIMESTAMP);
		entrada.addValue("ParametrosAdicionais", pXmlCotistas);
		
		List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedureLegado(PROC_POSICAO_XML).execute(entrada));
	
		Iterator<Map<String, Object>> rows = resultado.iterator();
		while (rows.hasNext())
		{
			Map<String, Object> linha = rows.next();		
			
			if (!linha.get("QT_COTAS").toString().isEmpty() && !linha.get("QT_COTAS").toString().equals("0.0"))
			{
				PosicaoCotistaFundo posicaoCotistaFundo = new PosicaoCotistaFundo();
				PosicaoFundo posicaoFundo = new PosicaoFundo();
				Fundo fundo = new Fundo();			
				Gestor gestor = new Gestor();			
				Administrador administrador = new Administrador();
				PosicaoNota posicaoNota = new PosicaoNota();
				Movimento movimento = new Movimento();
						
				posicaoNota.setValorBruto(new BigDecimal(((Double)linha.get("VL_APLICACAO")).toString()));
				posicaoNota.setValorCorrigidoCota(new BigDecimal(((Double)linha.get("VL_CORRIGIDO")).toString()));
				movimento.setQuantidadeDeCotasDigitada(new BigDecimal(((Double)linha.get("QT_COTAS")).toString()));
				posicaoNota.setValorIR(new BigDecimal(((Double)linha.get("VL_IR")).toString()));
				posicaoNota.setValorIOF(new BigDecimal(((Double)linha.get("VL_IOF")).toString()));
				posicaoNota.setValorLiquido(new BigDecimal(((Double)linha.get("VL_RESGATE")).toString()));
				posicaoFundo.setValorCotaFechamento(new BigDecimal(((Double)linha.get("VL_COTA_FECHAMENTO")).toString()));
				posicaoFundo.setValorCotaAbertura(new BigDecimal(((Double)linha.get("VL_COTA_ABERTURA")).toString()));
				
				posicaoCotistaFundo.setQuantidadeTotalCotasCotistaBloqueio(new BigDecimal(((Double)linha.get("QT_COTAS_BLOQUEADAS")).toString()));
				posicaoCotistaFundo.setValorTotalBrutoCotistaFundo(new BigDecimal(((Double)linha.get("VL_BRUTO_BLOQUEADO")).toString()));
				posicaoCotistaFundo.setValorTotalLiquidoCotistaFundo(new BigDecimal(((Double)linha.get("VL_LIQUIDO_BLOQUEADO")).toString()));
			
				// As in the by-holder reader, a null here becomes the text "null" instead of
				// throwing.
				gestor.setIdGestorExterno(String.valueOf(linha.get("CD_GESTOR")).trim());
				administrador.setCodigoAdministrador(String.valueOf(linha.get("CD_ADMINISTRADOR")).trim());
				administrador.setRazaoSocial(String.valueOf(linha.get("NM_ADMINISTRADOR")).trim());
				
				fundo.setGestor(gestor);
				fundo.setAdministrador(administrador);
			
				fundo.setIdFundoExterno(((String)linha.get("CD_FUNDO")).trim());
				fundo.setRazaoSocial((String)linha.get("NM_FUNDO"));
				
				String indicadorPessoaFundo = (String)linha.get("IC_FJ_PESSOA");				
				// A null NO_CPF_CGC_FUNDO throws at toString, and non-numeric text throws a
				// NumberFormatException from BigDecimal; either one aborts the whole call.
				Cnpj cnpj = Cnpj.valueOf(new BigDecimal(linha.get("NO_CPF_CGC_FUNDO").toString().trim()).toPlainString());
				
				fundo.setCnpj(cnpj);
				
				if(indicadorPessoaFundo.equals("F")){
					fundo.setTipoPessoa(TipoPessoa.FISICA);
				}else if(indicadorPessoaFundo.equals("J")){
					fundo.setTipoPessoa(TipoPessoa.JURIDICA);
				}
				
				FundoParametro pFundoParametro = new FundoParametro();
				
				// This is the same cast-and-trim lookup as the by-holder reader, so a null
				// IC_AF_CALCULO_COTA ends the call with a NullPointerException.
				String icAfCalculoCota = ((String)linha.get("IC_AF_CALCULO_COTA")).trim();
				CalculoCota calculoCota = CalculoCota.getCalculoCota(icAfCalculoCota);
 				
 				pFundoParametro.setCalculoCota(calculoCota);
				fundo.setFundoParametro(pFundoParametro);
				
				posicaoFundo.setFundo(fundo);				
				// The parser is lenient by default, so an out-of-range day such as 32 rolls into
				// the following month instead of failing. Text whose start does not fit yyyy-MM-dd
				// throws a ParseException.
				posicaoFundo.setDataPosicao(dateFormat.parse( String.valueOf(linha.get("DT_POSICAO")).trim()));
	
				if (((String)linha.get("IC_AF_POSICAO")).equals("F"))
				{
					posicaoFundo.setAberto(false);
				}
				else
				{
					posicaoFundo.setAberto(true);
				}
								
				/*Montando Pessoa Cotista*/
				Pessoa pessoaCotista = null;
				
				String indicadorPessoaCotista = (String)linha.get("IC_FJ_PESSOA_COTISTA");
				String nomeCotista = (String)linha.get("NM_COTISTA");
							
				// An indicator other than "F" or "J" again leaves the Cotista with no Pessoa.
				if(indicadorPessoaCotista.equals("F")){
					
					PessoaFisica pessoaFisica = new PessoaFisica();
					pessoaFisica.setNome(nomeCotista);
					
					Cpf cpfCotista = Cpf.valueOf(new BigDecimal(linha.get("NO_CPF_CGC_COTISTA").toString().trim()).toPlainString());
					pessoaFisica.setCpf(cpfCotista);
					
					pessoaCotista = pessoaFisica;
					pessoaCotista.setTipoPessoa(TipoPessoa.FISICA);
					
				}else if(indicadorPessoaCotista.equals("J")){
					
					PessoaJuridica pessoaJuridica = new PessoaJuridica();
					pessoaJuridica.setRazaoSocial(nomeCotista);
					
					Cnpj cnpjCotista = Cnpj.valueOf(new BigDecimal(linha.get("NO_CPF_CGC_COTISTA").toString().trim()).toPlainString());
					pessoaJuridica.setCnpj(cnpjCotista);
					
					pessoaCotista = pessoaJuridica;
					pessoaCotista.setTipoPessoa(TipoPessoa.JURIDICA);
					
				}
				
				/*montando Cotista*/
				
				Cotista cotista = new Cotista();
				cotista.setIdCotistaExterno(((String)linha.get("CD_COTISTA")).trim());				
				cotista.setPessoa(pessoaCotista);
			
				movimento.setQuantidadeDeCotasDigitada(new BigDecimal(String.valueOf(linha.get("QT_COTAS")).trim()));
				movimento.setCotista(cotista);
				
				Empresa empresa = new Empresa();
				empresa.setRazaoSocial(((String)linha.get("NM_EMPRESA")).trim());
				
				fundo.setEmpresa(empresa);
				
				posicaoNota.setMovimento(movimento);
				
				List<PosicaoNota> listPosicaoNota = new ArrayList<PosicaoNota>();
				listPosicaoNota.add(posicaoNota);
				
				posicaoFundo.setPosicaoNota(listPosicaoNota);
				posicaoFundo.setFundo(fundo);
				
				posicaoCotistaFundo.setPosicaoFundo(posicaoFundo);
				
				// Every kept row adds exactly one position, so the list size equals the number of
				// rows passing the QT_COTAS test.
				listFundo.add(posicaoCotistaFundo);
			}
		}
		
		return listFundo;
	}
		
	/**
	 * Lists the notes of one holder for the date, sending pCotista's external code as cd_cotista.
	 * Unlike the position readers it keeps every row, including zero-quantity ones. It fills many
	 * more columns, and most optional numeric columns default to zero when null. A null pCotista
	 * throws a NullPointerException before the procedure runs.
	 */
	@Override
	public List<PosicaoNota> obterPosicaoNota(Cotista pCotista, Date pDataPosicao, String pXmlFundos) throws ParseException, Exception
	{
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		List<PosicaoNota> listNotas = new ArrayList<PosicaoNota>();
		MapSqlParameterSource entrada = new MapSqlParameterSource();
		
		entrada.addValue("dataPosicao", new java.sql.Date(pDataPosicao.getTime()), Types.TIMESTAMP);
		// The holder code is bound as returned by getIdCotistaExterno, without trimming and
		// without an explicit SQL type.
		entrada.addValue("cd_cotista", pCotista.getIdCotistaExterno());
		entrada.addValue("ParametrosAdicionais", pXmlFundos);
						
		List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedureLegado(PROC_POSICAO_NOTA).execute(entrada));
	
		Iterator<Map<String, Object>> rows = resultado.iterator();
		while (rows.hasNext()) {
			Map<String, Object> linha = rows.next();				
				
			// A fresh set of beans is built for every row, so no note shares its movement, fund,
			// IR, IOF or parameter objects with another note.
			PosicaoNota posicaoNota = new PosicaoNota();
			Movimento movimento = new Movimento();
						
			PosicaoFundo posicaoFundo = new PosicaoFundo();
			Fundo fundo = new Fundo();
			FundoIR fundoIR = new FundoIR();
			FundoIOF fundoIOF = new FundoIOF();				
			TipoClearing tipoClearing = new TipoClearing();
			Conta conta = new Conta();
			TipoLiquidacao tipoLiquidacao = new TipoLiquidacao();
			FundoParametro fundoParametro = new FundoParametro();
						
			// DT_POSICAO is parsed unconditionally, so a null column becomes "null" and throws a
			// ParseException.
			posicaoFundo.setDataPosicao(dateFormat.parse( String.valueOf(linha.get("DT_POSICAO")).trim()));				
				
			// DT_LIQUIDACAO_FISICA is also required: it is parsed without a null check.
			movimento.setDataLiquidacaoFisica(dateFormat.parse( String.valueOf(linha.get("DT_LIQUIDACAO_FISICA")).trim()));				
			// ID_NOTA is read as an Integer and widened to long through BigDecimal, for example
			// 4711 to "4711" to 4711L. A value the driver returns as Long or BigDecimal fails the
			// Integer cast.
			movimento.setIdNota(new BigDecimal(((Integer)linha.get("ID_NOTA")).toString()).longValue());
			movimento.setQuantidadeDeCotasDigitada(new BigDecimal(((Double)linha.get("QT_COTAS")).toString()));				
			movimento.setValorCota(new BigDecimal(((Double)linha.get("VL_COTA_APLICACAO")).toString()));
			// PC_RESULTADO fills valorRendimento here without a null check, and fills pcResultado
			// again further down.
			movimento.setValorRendimento(new BigDecimal(((Double)linha.get("PC_RESULTADO")).toString()));
			movimento.setCodigoClearing(tipoClearing);
			movimento.setDescricaoCustodia(String.valueOf(linha.get("DS_CUSTODIA")).trim());				
				
			// VL_ALIQUOTA_IOF is cast to BigDecimal, not Double like most amounts, so the
			// procedure must return it as a decimal type. A null passes through and leaves the
			// redemption rate null.
			fundoIOF.setAliquotaResgate((BigDecimal)linha.get("VL_ALIQUOTA_IOF"));
			// DT_ISENCAO_IOF is parsed without a null check, so a null column throws a
			// ParseException.
			fundoIOF.setDataTerminoIOF(dateFormat.parse(String.valueOf(linha.get("DT_ISENCAO_IOF")).trim()));				
			
			// DT_PROX_ALIQUOTA fills the IR end date here and, further down, the note's next-rate
			// date.
			fundoIR.setDataFimIR(dateFormat.parse(String.valueOf(linha.get("DT_PROX_ALIQUOTA")).trim()));				
			fundoIR.setPercentualAliquota((BigDecimal)linha.get("VL_ALIQUOTA_IR"));
			// String.valueOf means a null IC_AC_CALCULO_IR reaches getTipoCalculoPrazoIR as the
			// text "null".
			fundoIR.setFormaCalculoPrazoIR(TipoCalculoPrazoIR.getTipoCalculoPrazoIR(String.valueOf(linha.get("IC_AC_CALCULO_IR")).trim()));
			
			// QT_DIAS_IOF is stored as quantidadeDiasLiqFinanceiraResgate, and the Integer cast
			// throws for any other numeric type.
			fundoParametro.setQuantidadeDiasLiqFinanceiraResgate((Integer)linha.get("QT_DIAS_IOF"));
			
			String icAfCalculoCota = ((String)linha.get("IC_AF_CALCULO_COTA")).trim();
			CalculoCota calculoCota = CalculoCota.getCalculoCota(icAfCalculoCota);
 			
 			fundoParametro.setCalculoCota(calculoCota);
 			
 			// A null anniversary day count is stored as 0.
 			if(linha.get("QT_DIAS_ANIVERSARIO") != null )
			{
 				fundoParametro.setQuantidadeDiasAniversario((Integer)linha.get("QT_DIAS_ANIVERSARIO"));
			}
 			else
 			{
 				fundoParametro.setQuantidadeDiasAniversario(0);
 			}
 			
 			// A null IC_SN_IR_AUTOMATICO is stored as the text "null".
 			fundoParametro.setIcSnIrAutomatico(String.valueOf(linha.get("IC_SN_IR_AUTOMATICO")).trim());
 			
 			if(linha.get("QT_DIAS_CARENCIA") != null )
			{
 				fundoParametro.setQuantidadeDiasCarenciaInicial((Integer)linha.get("QT_DIAS_CARENCIA"));
			}
 			else
 			{
 				fundoParametro.setQuantidadeDiasCarenciaInicial(0);
 			}
 			
 			String pFmpFgts = String.valueOf(linha.get("IC_SN_FMP_FGTS")).trim();
			
 			// Putting the literal first keeps a null from throwing. "S" after trimming gives true,
 			// while "N", lowercase "s" or "null" all give false.
 			if("S".equals(pFmpFgts))
 			{
 				fundoParametro.setFmpFgts(true);
 			}
 			else
 			{
 				fundoParametro.setFmpFgts(false);
 			}
 			
 			// DT_APLICACAO and VL_CORRIGIDO are required; a null in either one ends the call.
 			posicaoNota.setDataAplicacao(dateFormat.parse( String.valueOf(linha.get("DT_APLICACAO")).trim()));
 			posicaoNota.setValorCorrigidoCota(new BigDecimal(((Double)linha.get("VL_CORRIGIDO")).toString()));
 			
 			// valorIOFVirtual gets the IOF rate column, the same value passed to fundoIOF above,
 			// and is left unset when that column is null.
 			if(linha.get("VL_ALIQUOTA_IOF") != null )
 			{
 				posicaoNota.setValorIOFVirtual((BigDecimal)linha.get("VL_ALIQUOTA_IOF"));
 			}
 			
 			// VL_LIQUIDO_LIVRE defaults to zero when null, as the same column does further
 			// down.
 			posicaoNota.setValorLiquido(linha.get("VL_LIQUIDO_LIVRE") != null ? new BigDecimal(((Double)linha.get("VL_LIQUIDO_LIVRE")).toString()) : new BigDecimal(0));
 			// The last-calendar, next-calendar and next-business anniversary dates are parsed
 			// without null checks, while the last business-day anniversary below is optional.
 			posicaoNota.setDataUltimoAniversario(dateFormat.parse(String.valueOf(linha.get("DT_ULTIMO_ANIVER_CORRIDO")).trim()));
 			posicaoNota.setDataProximoAniversarioCorrido(dateFormat.parse(String.valueOf(linha.get("DT_PROXIMO_ANIVER_CORRIDO")).trim()));
 			posicaoNota.setDataProximoAniversario(dateFormat.parse(String.valueOf(linha.get("DT_PROXIMO_ANIVER_UTIL")).trim()));
 			
 			if(linha.get("DT_ULTIMO_ANIVER_UTIL") != null )
 			{
 				posicaoNota.setDataUltimoAniversarioUtil(dateFormat.parse(String.valueOf(linha.get("DT_ULTIMO_ANIVER_UTIL")).trim()));
 			}
 			
 			// VL_PERFORMANCE is read under a null check for penalty fee, and read again under a
 			// null check for valorPerformance.
 			if(linha.get("VL_PERFORMANCE") != null ) posicaoNota.setValorPenaltyFee( new BigDecimal(((Double)linha.get("VL_PERFORMANCE")).toString()));
 			
 			// VL_IR, VL_IOF and VL_APLICACAO have no zero default, so a null in any of them throws
 			// a NullPointerException.
 			posicaoNota.setValorIR( new BigDecimal(((Double)linha.get("VL_IR")).toString()) );
 			posicaoNota.setValorIOF( new BigDecimal(((Double)linha.get("VL_IOF")).toString()) );
 			posicaoNota.setValorBruto(new BigDecimal(((Double)linha.get("VL_APLICACAO")).toString()));
 			
 			if(linha.get("QT_DIAS_DECORRIDO_IOF") != null )
 			{
 				// An Integer day count becomes BigDecimal through its text, for example 17 to 17,
 				// and a null becomes 0.
 				posicaoNota.setQuantidadeDiaDecorridoIOF(new BigDecimal( ((Integer)linha.get("QT_DIAS_DECORRIDO_IOF")).toString() ));
 			}
 			else
 			{
 				posicaoNota.setQuantidadeDiaDecorridoIOF(new BigDecimal(0));
 			}
 			
 			// IC_SN_LIBERADA is stored raw, neither trimmed nor converted, so a null stays null.
 			posicaoNota.setIcSnLiberada( (String)linha.get("IC_SN_LIBERADA") );
 			
 			if(linha.get("VL_PERFORMANCE") != null )
 			{
 				posicaoNota.setValorPerformance(new BigDecimal( ((Double)linha.get("VL_PERFORMANCE")).toString() ));
 			}
 			
 			// The settlement code is not trimmed, unlike the description and form code next to it,
 			// and a null becomes "null".
 			tipoLiquidacao.setCodigoExterno(String.valueOf(linha.get("IC_AR_LIQUIDACAO")));
 			tipoLiquidacao.setDescricao( String.valueOf(linha.get("DS_LIQUIDACAO")).trim() );
 			
 			FormaLiquidacao formaLiquidacao = new FormaLiquidacao();
 			formaLiquidacao.setCodigoExterno( String.valueOf(linha.get("CD_LIQUIDACAO")).trim() );
 			
 			tipoLiquidacao.setFormaLiquidacao(formaLiquidacao);
 			
 			tipoClearing.setCodigo(String.valueOf(linha.get("CD_CLEARING")));
			// Branch, account and bank name go through String.valueOf without trimming, so padding
			// is kept and a null becomes "null".
			conta.setAgencia( String.valueOf(linha.get("CD_AGENCIA_EXTERNA")) );
			conta.setConta( String.valueOf(linha.get("CD_CONTA_EXTERNA")) );
			conta.setNomeBanco( String.valueOf(linha.get("NM_BANCO")) );

			//Montando Pessoa Cotista
			Pessoa pessoaCotista = null;
			
			// NM_COTISTA_COMPLETO becomes nomeCompleto for a PessoaFisica and nomeFantasia for a
			// PessoaJuridica. Any other indicator leaves the holder without a Pessoa, and a null
			// indicator throws at equals.
			String indicadorPessoaCotista = (String)linha.get("IC_FJ_PESSOA");
			String nomeCotista = (String)linha.get("NM_COTISTA");
			String nomeCotistaCompleto = (String)linha.get("NM_COTISTA_COMPLETO");
						
			if(indicadorPessoaCotista.equals("F")){
				
				PessoaFisica pessoaFisica = new PessoaFisica();
				pessoaFisica.setNome(nomeCotista);
				pessoaFisica.setNomeCompleto(nomeCotistaCompleto);
				
				Cpf cpfCotista = Cpf.valueOf(new BigDecimal(linha.get("NO_CPF_CGC_COTISTA").toString().trim()).toPlainString());
				pessoaFisica.setCpf(cpfCotista);
				
				pessoaCotista = pessoaFisica;
				pessoaCotista.setTipoPessoa(TipoPessoa.FISICA);
				
			}else if(indicadorPessoaCotista.equals("J")){
				
				PessoaJuridica pessoaJuridica = new PessoaJuridica();
				pessoaJuridica.setRazaoSocial(nomeCotista);
				pessoaJuridica.setNomeFantasia(nomeCotistaCompleto);
				
				Cnpj cnpjCotista = Cnpj.valueOf(new BigDecimal(linha.get("NO_CPF_CGC_COTISTA").toString().trim()).toPlainString());
				pessoaJuridica.setCnpj(cnpjCotista);
				
				pessoaCotista = pessoaJuridica;
				pessoaCotista.setTipoPessoa(TipoPessoa.JURIDICA);
				
			}

			//Montando Cotista				
			Cotista cotista = new Cotista();
			// CD_COTISTA, CD_DISTRIBUIDOR and CD_OPERADOR are cast and trimmed, so a null in any
			// of them throws a NullPointerException.
			cotista.setIdCotistaExterno(((String)linha.get("CD_COTISTA")).trim());				
			cotista.setPessoa(pessoaCotista);
			
			Distribuidor distribuidor = new Distribuidor();
			distribuidor.setCodigoExterno(((String)linha.get("CD_DISTRIBUIDOR")).trim());				
			
			cotista.setDistribuidor(distribuidor);
			
			Operador operador = new Operador();				
			operador.setCodigoExterno(((String)linha.get("CD_OPERADOR")).trim());
				
			cotista.setOperador(operador);
			
			// The ownership description and CD_INTERFACE_4 are optional and stay unset on the
			// holder when null.
			if(linha.get("DS_TITULARIDADE") != null )
			{
				cotista.setDescricaoTitularidade(((String)linha.get("DS_TITULARIDADE")).trim());
			}
			
			if(linha.get("CD_INTERFACE_4") != null )
			{
				cotista.setCodigoInterfaceQuatro(((String)linha.get("CD_INTERFACE_4")).trim());
			}
			
			// From here on most numeric columns follow the same rule: a non-null Double goes to
			// BigDecimal through its text, and a null becomes 0.
			if(linha.get("VL_CONTA_INVEST") != null )
			{
				posicaoNota.setValorContaInvestimento(new BigDecimal(((Double)linha.get("VL_CONTA_INVEST")).toString()));
			}
			else
			{
				posicaoNota.setValorContaInvestimento(new BigDecimal(0));
			}
			
			if(linha.get("VL_CONTA_DEP") != null )
			{
				posicaoNota.setValorContaDep(new BigDecimal(((Double)linha.get("VL_CONTA_DEP")).toString()));
			}
			else
			{
				posicaoNota.setValorContaDep(new BigDecimal(0));
			}
			
			// VL_LIQUIDO_LIVRE fills both valorLiquidoLivre here and valorLiquido above with the
			// same null-to-zero rule, so the two values always match for a note.
			if(linha.get("VL_LIQUIDO_LIVRE") != null )
			{
				posicaoNota.setValorLiquidoLivre(new BigDecimal(((Double)linha.get("VL_LIQUIDO_LIVRE")).toString()));
			}
			else
			{
				posicaoNota.setValorLiquidoLivre(new BigDecimal(0));
			}
			
			if(linha.get("VL_COTA_APLICACAO") != null )
			{
				posicaoNota.setValorCotaAplicacao(new BigDecimal(((Double)linha.get("VL_COTA_APLICACAO")).toString()));
			}
			else
			{
				posicaoNota.setValorCotaAplicacao(new BigDecimal(0));
			}
			
			// The last IR redemption date is optional and stays unset when null.
			if(linha.get("DT_ULTIMO_RESGATE_IR") != null )
			{
				posicaoNota.setDataUltimoResgateIR(dateFormat.parse( String.valueOf(linha.get("DT_ULTIMO_RESGATE_IR")).trim()));
			}
			
			if(linha.get("PC_RENTAB_NOTA") != null )
			{
				posicaoNota.setPcRentabNota(new BigDecimal(((Double)linha.get("PC_RENTAB_NOTA")).toString()));
			}
			else
			{
				posicaoNota.setPcRentabNota(new BigDecimal(0));
			}
			
			if(linha.get("PC_BENCHMARK") != null )
			{
				posicaoNota.setPcBenchmark(new BigDecimal(((Double)linha.get("PC_BENCHMARK")).toString()));
			}
			else
			{
				posicaoNota.setPcBenchmark(new BigDecimal(0));
			}
			
			if(linha.get("CD_CLEARING") != null )
			{
				posicaoNota.setCdClearing(String.valueOf(linha.get("CD_CLEARING")).trim());
			}
			
			if(linha.get("DT_PROX_ALIQUOTA") != null )
			{
				posicaoNota.setDataProximaAliquota(dateFormat.parse( String.valueOf(linha.get("DT_PROX_ALIQUOTA")).trim()));
			}
			
			// PC_ALIQUOTA_IR is converted through Object.toString with no cast, so any numeric
			// type works: a Double 22.5 gives 22.5, and an Integer 15 gives 15.
			if(linha.get("PC_ALIQUOTA_IR") != null )
			{
				posicaoNota.setPcAliquotaIR(new BigDecimal(linha.get("PC_ALIQUOTA_IR").toString()));
			}
			else
			{
				posicaoNota.setPcAliquotaIR(new BigDecimal(0));
			}
			
			if(linha.get("IC_UTIL_CORRIDO") != null )
			{
				cotista.setIcUtilCorrido(String.valueOf(linha.get("IC_UTIL_CORRIDO")).trim());
			}
			
			if(linha.get("CD_INDEXADOR") != null )
			{
				fundo.setCdIndexador(String.valueOf(linha.get("CD_INDEXADOR")).trim());
			}
			
			// ID_LOCAL must be an Integer when present; a null becomes 0.
			if(linha.get("ID_LOCAL") != null )
			{
				fundo.setIdLocal(new BigDecimal(((Integer)linha.get("ID_LOCAL")).toString()));
			}
			else
			{
				fundo.setIdLocal(new BigDecimal(0));
			}
			
			// In the note readers NM_FUNDO is trimmed and optional, unlike the position readers,
			// which store it untrimmed.
			if(linha.get("NM_FUNDO") != null )
			{
				fundo.setRazaoSocial(String.valueOf(linha.get("NM_FUNDO")).trim() );
			}
			
			if(linha.get("IC_FC_ALIQUOTA") != null )
			{
				fundoIR.setTipoAliquota(TipoAliquotaIR.getTipoAliquotaIR( String.valueOf(linha.get("IC_FC_ALIQUOTA")).trim() ));
			}
			
			if(linha.get("IC_LC_CARTEIRA_FUNDO") != null )
			{
				// The rate-type, portfolio-term and IOF-calculation lookups run only for non-null
				// columns, so a null leaves that field unset on fundoIR or fundoIOF; the
				// portfolio-term code is converted by TipoPrazoCarteiraFundo.getTipoAliquotaIR.
				fundoIR.setTipoPrazoCarteiraFundo(TipoPrazoCarteiraFundo.getTipoAliquotaIR( String.valueOf(linha.get("IC_LC_CARTEIRA_FUNDO")).trim() ));
			}
			
			if(linha.get("IC_AC_CALCULO_IOF") != null )
			{
				fundoIOF.setTipoCalculoIOF(TipoCalculoIOF.getTipoCalculoIOF( String.valueOf(linha.get("IC_AC_CALCULO_IOF")).trim() ));
			}
			
			if(linha.get("IC_SN_COTA_CONFERIDA") != null )
			{
				fundo.setIcSnCotaConferida( String.valueOf(linha.get("IC_SN_COTA_CONFERIDA")).trim() );
			}
			
			if (linha.get("QT_DIAS_APLICACAO") != null)
			{
				posicaoNota.setQtdDiaAplicacao(new BigDecimal(((Integer)linha.get("QT_DIAS_APLICACAO")).toString()));
			} else {
				posicaoNota.setQtdDiaAplicacao(new BigDecimal(0));
			}
			
			// PC_ALIQ_2, like PC_ALIQUOTA_IR, is converted without a cast and defaults to 0.
			if (linha.get("PC_ALIQ_2") != null)
			{
				posicaoNota.setPcAliqDois(new BigDecimal(linha.get("PC_ALIQ_2").toString()));
			} else {
				posicaoNota.setPcAliqDois(new BigDecimal(0));
			}
			
			if (linha.get("VL_ORIGINAL") != null)
			{
				posicaoNota.setValorOriginal(new BigDecimal(((Double)linha.get("VL_ORIGINAL")).toString()));
			} else {
				posicaoNota.setValorOriginal(new BigDecimal(0));
			}
			
			if (linha.get("PC_RESULTADO") != null)
			{
				posicaoNota.setPcResultado(new BigDecimal(((Double)linha.get("PC_RESULTADO")).toString()));
			} else {
				posicaoNota.setPcResultado(new BigDecimal(0));
			}
			
			if (linha.get("IC_SN_LIBERADA_RESGATE") != null)
			{
				posicaoNota.setIcSnLiberadaResgate( String.valueOf(linha.get("IC_SN_LIBERADA_RESGATE")).trim() );
			}
			
			// This replaces the quantity set from the Double text earlier in the row.
			movimento.setQuantidadeDeCotasDigitada(new BigDecimal(String.valueOf(linha.get("QT_COTAS")).trim()));
			movimento.setCotista(cotista);
			
			Empresa empresa = new Empresa();
			// The company code reaches the note only through the Usuario set as the movement's
			// typist; a null CD_EMPRESA throws here.
			empresa.setCodigoExterno(((String)linha.get("CD_EMPRESA")).trim());
			
			Usuario usuario = new Usuario();
			usuario.setEmpresa(empresa);
			
			movimento.setUsuarioDigitador(usuario);
			movimento.setTipoLiquidacao(tipoLiquidacao);
			movimento.setConta(conta);	
			
			posicaoNota.setMovimento(movimento);	
				
			// The fund receives its IOF, IR and parameter beans only after all columns have been
			// read into them.
			fundo.setFundoIOF(fundoIOF);
			fundo.setFundoIR(fundoIR);
			fundo.setFundoParametro(fundoParametro);
			
			posicaoFundo.setFundo(fundo);
			// The note holds its fund position, which holds the fund. This is the reverse of the
			// position readers, where the fund position holds the note list.
			posicaoNota.setPosicaoFundo(posicaoFundo);				
			
			listNotas.add(posicaoNota);
		}
	
		// Notes are returned in procedure row order, with no filtering by quantity.
		return listNotas;
	}
	
    /**
     * Returns every note for the date across the funds selected by pXmlFundos, with no holder
     * filter. The mapping matches the per-holder note reader with two differences. The fund
     * position date comes from DT_LIQUIDACAO_FISICA rather than DT_POSICAO, and CD_FUNDO, when
     * present, sets the fund's external code, which the per-holder reader never reads.
     */
    @Override
    public List<PosicaoNota> obterPosicaoNota(Date pDataPosicao, String pXmlFundos) throws ParseException, Exception
    {
        // This is a per-call parser again, shadowing the unused field.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        List<PosicaoNota> listNotas = new ArrayList<PosicaoNota>();
        MapSqlParameterSource entrada = new MapSqlParameterSource();
        
        entrada.addValue("dataPosicao", new java.sql.Date(pDataPosicao.getTime()), Types.TIMESTAMP);
        entrada.addValue("ParametrosAdicionais", pXmlFundos);
        
        // Only the date and the XML string are bound here; there is no cd_cotista parameter.
        List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedureLegado(PROC_POSICAO_NOTA_BULK).execute(entrada));
    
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
            FundoParametro fundoParametro = new FundoParametro();
                        
            // Both the fund position date and the movement's physical settlement date are parsed
            // from DT_LIQUIDACAO_FISICA, so a null there fails at this first parse.
            posicaoFundo.setDataPosicao(dateFormat.parse( String.valueOf(linha.get("DT_LIQUIDACAO_FISICA")).trim()));              
                
            movimento.setDataLiquidacaoFisica(dateFormat.parse( String.valueOf(linha.get("DT_LIQUIDACAO_FISICA")).trim()));             
            // ID_NOTA must come back as an Integer, exactly as in the per-holder reader.
            movimento.setIdNota(new BigDecimal(((Integer)linha.get("ID_NOTA")).toString()).longValue());
            movimento.setQuantidadeDeCotasDigitada(new BigDecimal(((Double)linha.get("QT_COTAS")).toString()));              
            movimento.setValorCota(new BigDecimal(((Double)linha.get("VL_COTA_APLICACAO")).toString()));
            movimento.setValorRendimento(new BigDecimal(((Double)linha.get("PC_RESULTADO")).toString()));
            movimento.setCodigoClearing(tipoClearing);
            movimento.setDescricaoCustodia(String.valueOf(linha.get("DS_CUSTODIA")).trim());             
                
            // The IOF rate is again cast to BigDecimal, not Double.
            fundoIOF.setAliquotaResgate((BigDecimal)linha.get("VL_ALIQUOTA_IOF"));
            fundoIOF.setDataTerminoIOF(dateFormat.parse(String.valueOf(linha.get("DT_ISENCAO_IOF")).trim()));             
            
            fundoIR.setDataFimIR(dateFormat.parse(String.valueOf(linha.get("DT_PROX_ALIQUOTA")).trim()));               
            fundoIR.setPercentualAliquota((BigDecimal)linha.get("VL_ALIQUOTA_IR"));
            fundoIR.setFormaCalculoPrazoIR(TipoCalculoPrazoIR.getTipoCalculoPrazoIR(String.valueOf(linha.get("IC_AC_CALCULO_IR")).trim()));
            
            fundoParametro.setQuantidadeDiasLiqFinanceiraResgate((Integer)linha.get("QT_DIAS_IOF"));
            
            // A null IC_AF_CALCULO_COTA throws a NullPointerException at trim.
            String icAfCalculoCota = ((String)linha.get("IC_AF_CALCULO_COTA")).trim();
            CalculoCota calculoCota = CalculoCota.getCalculoCota(icAfCalculoCota);
             
             fundoParametro.setCalculoCota(calculoCota);
             
             if(linha.get("QT_DIAS_ANIVERSARIO") != null )
            {
                 fundoParametro.setQuantidadeDiasAniversario((Integer)linha.get("QT_DIAS_ANIVERSARIO"));
            }
             else
             {
                 fundoParametro.setQuantidadeDiasAniversario(0);
             }
             
             fundoParametro.setIcSnIrAutomatico(String.valueOf(linha.get("IC_SN_IR_AUTOMATICO")).trim());
             
             if(linha.get("QT_DIAS_CARENCIA") != null )
            {
                 fundoParametro.setQuantidadeDiasCarenciaInicial((Integer)linha.get("QT_DIAS_CARENCIA"));
            }
             else
             {
                 fundoParametro.setQuantidadeDiasCarenciaInicial(0);
             }
             
             String pFmpFgts = String.valueOf(linha.get("IC_SN_FMP_FGTS")).trim();
            
             // Only "S" after trimming sets FMP-FGTS to true.
             if("S".equals(pFmpFgts))
             {
                 fundoParametro.setFmpFgts(true);
             }
             else
             {
                 fundoParametro.setFmpFgts(false);
             }
             
             posicaoNota.setDataAplicacao(dateFormat.parse( String.valueOf(linha.get("DT_APLICACAO")).trim()));
             posicaoNota.setValorCorrigidoCota(new BigDecimal(((Double)linha.get("VL_CORRIGIDO")).toString()));
             
             if(linha.get("VL_ALIQUOTA_IOF") != null )
             {
                 posicaoNota.setValorIOFVirtual((BigDecimal)linha.get("VL_ALIQUOTA_IOF"));
             }
             
             // A null VL_LIQUIDO_LIVRE gives a zero net value, the same default used for
             // valorLiquidoLivre further down.
             posicaoNota.setValorLiquido(linha.get("VL_LIQUIDO_LIVRE") != null ? new BigDecimal(((Double)linha.get("VL_LIQUIDO_LIVRE")).toString()) : new BigDecimal(0));
             posicaoNota.setDataUltimoAniversario(dateFormat.parse(String.valueOf(linha.get("DT_ULTIMO_ANIVER_CORRIDO")).trim()));
             posicaoNota.setDataProximoAniversarioCorrido(dateFormat.parse(String.valueOf(linha.get("DT_PROXIMO_ANIVER_CORRIDO")).trim()));
             posicaoNota.setDataProximoAniversario(dateFormat.parse(String.valueOf(linha.get("DT_PROXIMO_ANIVER_UTIL")).trim()));
             
             if(linha.get("DT_ULTIMO_ANIVER_UTIL") != null )
             {
                 posicaoNota.setDataUltimoAniversarioUtil(dateFormat.parse(String.valueOf(linha.get("DT_ULTIMO_ANIVER_UTIL")).trim()));
             }
             
             // VL_PERFORMANCE fills the penalty fee here and the performance value further down,
             // each only when non-null.
             if(linha.get("VL_PERFORMANCE") != null ) posicaoNota.setValorPenaltyFee( new BigDecimal(((Double)linha.get("VL_PERFORMANCE")).toString()));
             
             posicaoNota.setValorIR( new BigDecimal(((Double)linha.get("VL_IR")).toString()) );
             posicaoNota.setValorIOF( new BigDecimal(((Double)linha.get("VL_IOF")).toString()) );
             posicaoNota.setValorBruto(new BigDecimal(((Double)linha.get("VL_APLICACAO")).toString()));
             
             if(linha.get("QT_DIAS_DECORRIDO_IOF") != null )
             {
                 posicaoNota.setQuantidadeDiaDecorridoIOF(new BigDecimal( ((Integer)linha.get("QT_DIAS_DECORRIDO_IOF")).toString() ));
             }
             else
             {
                 posicaoNota.setQuantidadeDiaDecorridoIOF(new BigDecimal(0));
             }
             
             // IC_SN_LIBERADA is stored raw, without trimming.
             posicaoNota.setIcSnLiberada( (String)linha.get("IC_SN_LIBERADA") );
             
             if(linha.get("VL_PERFORMANCE") != null )
             {
                 posicaoNota.setValorPerformance(new BigDecimal( ((Double)linha.get("VL_PERFORMANCE")).toString() ));
             }
             
             tipoLiquidacao.setCodigoExterno(String.valueOf(linha.get("IC_AR_LIQUIDACAO")));
             tipoLiquidacao.setDescricao( String.valueOf(linha.get("DS_LIQUIDACAO")).trim() );
             
             FormaLiquidacao formaLiquidacao = new FormaLiquidacao();
             formaLiquidacao.setCodigoExterno( String.valueOf(linha.get("CD_LIQUIDACAO")).trim() );
             
             tipoLiquidacao.setFormaLiquidacao(formaLiquidacao);
             
             // The clearing code on tipoClearing keeps any padding, while the copy on posicaoNota
             // below is trimmed.
             tipoClearing.setCodigo(String.valueOf(linha.get("CD_CLEARING")));
            conta.setAgencia( String.valueOf(linha.get("CD_AGENCIA_EXTERNA")) );
            conta.setConta( String.valueOf(linha.get("CD_CONTA_EXTERNA")) );
            conta.setNomeBanco( String.valueOf(linha.get("NM_BANCO")) );

            //Montando Pessoa Cotista
            Pessoa pessoaCotista = null;
            
            // The holder type comes from IC_FJ_PESSOA, as in the per-holder note reader.
            String indicadorPessoaCotista = (String)linha.get("IC_FJ_PESSOA");
            String nomeCotista = (String)linha.get("NM_COTISTA");
            String nomeCotistaCompleto = (String)linha.get("NM_COTISTA_COMPLETO");
                        
            if(indicadorPessoaCotista.equals("F")){
                
                PessoaFisica pessoaFisica = new PessoaFisica();
                pessoaFisica.setNome(nomeCotista);
                pessoaFisica.setNomeCompleto(nomeCotistaCompleto);
                
                Cpf cpfCotista = Cpf.valueOf(new BigDecimal(linha.get("NO_CPF_CGC_COTISTA").toString().trim()).toPlainString());
                pessoaFisica.setCpf(cpfCotista);
                
                pessoaCotista = pessoaFisica;
                pessoaCotista.setTipoPessoa(TipoPessoa.FISICA);
                
            }else if(indicadorPessoaCotista.equals("J")){
                
                PessoaJuridica pessoaJuridica = new PessoaJuridica();
                pessoaJuridica.setRazaoSocial(nomeCotista);
                pessoaJuridica.setNomeFantasia(nomeCotistaCompleto);
                
                Cnpj cnpjCotista = Cnpj.valueOf(new BigDecimal(linha.get("NO_CPF_CGC_COTISTA").toString().trim()).toPlainString());
                pessoaJuridica.setCnpj(cnpjCotista);
                
                pessoaCotista = pessoaJuridica;
                pessoaCotista.setTipoPessoa(TipoPessoa.JURIDICA);
                
            }

            //Montando Cotista              
            Cotista cotista = new Cotista();
            // A null CD_COTISTA, CD_DISTRIBUIDOR or CD_OPERADOR ends the call with a
            // NullPointerException.
            cotista.setIdCotistaExterno(((String)linha.get("CD_COTISTA")).trim());              
            cotista.setPessoa(pessoaCotista);
            
            Distribuidor distribuidor = new Distribuidor();
            distribuidor.setCodigoExterno(((String)linha.get("CD_DISTRIBUIDOR")).trim());               
            
            cotista.setDistribuidor(distribuidor);
            
            Operador operador = new Operador();             
            operador.setCodigoExterno(((String)linha.get("CD_OPERADOR")).trim());
                
            cotista.setOperador(operador);
            
            if(linha.get("DS_TITULARIDADE") != null )
            {
                cotista.setDescricaoTitularidade(((String)linha.get("DS_TITULARIDADE")).trim());
            }
            
            if(linha.get("CD_INTERFACE_4") != null )
            {
                cotista.setCodigoInterfaceQuatro(((String)linha.get("CD_INTERFACE_4")).trim());
            }
            
            // Same null-to-zero defaults as the per-holder reader for the investment, deposit,
            // free-net and quota amounts.
            if(linha.get("VL_CONTA_INVEST") != null )
            {
                posicaoNota.setValorContaInvestimento(new BigDecimal(((Double)linha.get("VL_CONTA_INVEST")).toString()));
            }
            else
            {
                posicaoNota.setValorContaInvestimento(new BigDecimal(0));
            }
            
            if(linha.get("VL_CONTA_DEP") != null )
            {
                posicaoNota.setValorContaDep(new BigDecimal(((Double)linha.get("VL_CONTA_DEP")).toString()));
            }
            else
            {
                posicaoNota.setValorContaDep(new BigDecimal(0));
            }
            
            if(linha.get("VL_LIQUIDO_LIVRE") != null )
            {
                posicaoNota.setValorLiquidoLivre(new BigDecimal(((Double)linha.get("VL_LIQUIDO_LIVRE")).toString()));
            }
            else
            {
                posicaoNota.setValorLiquidoLivre(new BigDecimal(0));
            }
            
            if(linha.get("VL_COTA_APLICACAO") != null )
            {
                posicaoNota.setValorCotaAplicacao(new BigDecimal(((Double)linha.get("VL_COTA_APLICACAO")).toString()));
            }
            else
            {
                posicaoNota.setValorCotaAplicacao(new BigDecimal(0));
            }
            
            if(linha.get("DT_ULTIMO_RESGATE_IR") != null )
            {
                posicaoNota.setDataUltimoResgateIR(dateFormat.parse( String.valueOf(linha.get("DT_ULTIMO_RESGATE_IR")).trim()));
            }
            
            if(linha.get("PC_RENTAB_NOTA") != null )
            {
                posicaoNota.setPcRentabNota(new BigDecimal(((Double)linha.get("PC_RENTAB_NOTA")).toString()));
            }
            else
            {
                posicaoNota.setPcRentabNota(new BigDecimal(0));
            }
            
            if(linha.get("PC_BENCHMARK") != null )
            {
                posicaoNota.setPcBenchmark(new BigDecimal(((Double)linha.get("PC_BENCHMARK")).toString()));
            }
            else
            {
                posicaoNota.setPcBenchmark(new BigDecimal(0));
            }
            
            if(linha.get("CD_CLEARING") != null )
            {
                posicaoNota.setCdClearing(String.valueOf(linha.get("CD_CLEARING")).trim());
            }
            
            if(linha.get("DT_PROX_ALIQUOTA") != null )
            {
                posicaoNota.setDataProximaAliquota(dateFormat.parse( String.valueOf(linha.get("DT_PROX_ALIQUOTA")).trim()));
            }
            
            // Converted without a cast, so the driver may return any numeric type here.
            if(linha.get("PC_ALIQUOTA_IR") != null )
            {
                posicaoNota.setPcAliquotaIR(new BigDecimal(linha.get("PC_ALIQUOTA_IR").toString()));
            }
            else
            {
                posicaoNota.setPcAliquotaIR(new BigDecimal(0));
            }
            
            if(linha.get("IC_UTIL_CORRIDO") != null )
            {
                cotista.setIcUtilCorrido(String.valueOf(linha.get("IC_UTIL_CORRIDO")).trim());
            }
            
            if(linha.get("CD_INDEXADOR") != null )
            {
                fundo.setCdIndexador(String.valueOf(linha.get("CD_INDEXADOR")).trim());
            }
            
            // A null ID_LOCAL becomes 0.
            if(linha.get("ID_LOCAL") != null )
            {
                fundo.setIdLocal(new BigDecimal(((Integer)linha.get("ID_LOCAL")).toString()));
            }
            else
            {
                fundo.setIdLocal(new BigDecimal(0));
            }
            
            if(linha.get("NM_FUNDO") != null )
            {
                fundo.setRazaoSocial(String.valueOf(linha.get("NM_FUNDO")).trim() );
            }
            
            if(linha.get("IC_FC_ALIQUOTA") != null )
            {
                fundoIR.setTipoAliquota(TipoAliquotaIR.getTipoAliquotaIR( String.valueOf(linha.get("IC_FC_ALIQUOTA")).trim() ));
            }
            
            if(linha.get("IC_LC_CARTEIRA_FUNDO") != null )
            {
                // The portfolio-term lookup runs only when IC_LC_CARTEIRA_FUNDO is present.
                fundoIR.setTipoPrazoCarteiraFundo(TipoPrazoCarteiraFundo.getTipoAliquotaIR( String.valueOf(linha.get("IC_LC_CARTEIRA_FUNDO")).trim() ));
            }
            
            if(linha.get("IC_AC_CALCULO_IOF") != null )
            {
                fundoIOF.setTipoCalculoIOF(TipoCalculoIOF.getTipoCalculoIOF( String.valueOf(linha.get("IC_AC_CALCULO_IOF")).trim() ));
            }
            
            if(linha.get("IC_SN_COTA_CONFERIDA") != null )
            {
                fundo.setIcSnCotaConferida( String.valueOf(linha.get("IC_SN_COTA_CONFERIDA")).trim() );
            }
            
            if (linha.get("QT_DIAS_APLICACAO") != null)
            {
                posicaoNota.setQtdDiaAplicacao(new BigDecimal(((Integer)linha.get("QT_DIAS_APLICACAO")).toString()));
            } else {
                posicaoNota.setQtdDiaAplicacao(new BigDecimal(0));
            }
            
            // PC_ALIQ_2 accepts any numeric type and defaults to 0.
            if (linha.get("PC_ALIQ_2") != null)
            {
                posicaoNota.setPcAliqDois(new BigDecimal(linha.get("PC_ALIQ_2").toString()));
            } else {
                posicaoNota.setPcAliqDois(new BigDecimal(0));
            }
            
            if (linha.get("VL_ORIGINAL") != null)
            {
                posicaoNota.setValorOriginal(new BigDecimal(((Double)linha.get("VL_ORIGINAL")).toString()));
            } else {
                posicaoNota.setValorOriginal(new BigDecimal(0));
            }
            
            if (linha.get("PC_RESULTADO") != null)
            {
                posicaoNota.setPcResultado(new BigDecimal(((Double)linha.get("PC_RESULTADO")).toString()));
            } else {
                posicaoNota.setPcResultado(new BigDecimal(0));
            }
            
            if (linha.get("IC_SN_LIBERADA_RESGATE") != null)
            {
                posicaoNota.setIcSnLiberadaResgate( String.valueOf(linha.get("IC_SN_LIBERADA_RESGATE")).trim() );
            }
            
            // When CD_FUNDO is null the fund keeps no external code, and nothing else in the row
            // identifies the fund besides NM_FUNDO.
            if (linha.get("CD_FUNDO") != null)
            {
                fundo.setIdFundoExterno(((String)linha.get("CD_FUNDO")).trim());
            }
            
            // This replaces the quantity read from the Double text at the start of the row.
            movimento.setQuantidadeDeCotasDigitada(new BigDecimal(String.valueOf(linha.get("QT_COTAS")).trim()));
            movimento.setCotista(cotista);
            
            Empresa empresa = new Empresa();
            // A null CD_EMPRESA throws a NullPointerException at trim.
            empresa.setCodigoExterno(((String)linha.get("CD_EMPRESA")).trim());
            
            Usuario usuario = new Usuario();
            usuario.setEmpresa(empresa);
            
            movimento.setUsuarioDigitador(usuario);
            movimento.setTipoLiquidacao(tipoLiquidacao);
            movimento.setConta(conta);  
            
            posicaoNota.setMovimento(movimento);    
                
            fundo.setFundoIOF(fundoIOF);
            fundo.setFundoIR(fundoIR);
            // The fund parameters attached here carry the quota mode, day counts, the automatic-IR
            // flag and the FMP-FGTS flag read above.
            fundo.setFundoParametro(fundoParametro);
            
            posicaoFundo.setFundo(fundo);
            posicaoNota.setPosicaoFundo(posicaoFundo);              
            
            listNotas.add(posicaoNota);
        }
    
        // Notes come back in procedure row order, one per row, with notes from different funds and
        // holders interleaved as the procedure returns them.
        return listNotas;
    }

	
}
