/*
 * Builds custody statement reports from stored procedures called through SpringJDBCBase. Each
 * result row arrives as a map from column name to value and is turned into business beans: fund
 * statements, yield percentages, shareholder lists, service and fund messages, income entries and
 * company codes. The two statement builders, obterExtrato for a shareholder and
 * obterExtratoCliente for a client, group rows by trimmed CD_FUNDO into one PosicaoCotistaFundo
 * per fund, sign and relabel each movement, then pass the map to popularLista. popularLista gives
 * each fund an opening-balance row, merges repeated movements, sets opening and closing totals and
 * each fund's share of the overall closing balance. The builders leave the period start in an
 * instance field that popularLista reads, and popularLista keeps its percentage array and counter
 * in fields between calls.
 */
package br.com.elnoza.web.custodia.service.data.dao.relatorio.impl;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.CEP;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cnpj;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Endereco;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Administrador;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cliente;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.FundoRentabilidade;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Gestor;
import br.com.elnoza.web.custodia.service.business.fundos.bean.PosicaoCotistaFundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.PosicaoFundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Provento;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.Movimento;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.PosicaoNota;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoMovimento;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;
import br.com.elnoza.web.custodia.service.business.relatorio.util.DiaUtil;
import br.com.elnoza.web.custodia.service.data.dao.SpringJDBCBase;
import br.com.elnoza.web.custodia.service.data.dao.relatorio.IExtratoCotistaDAO;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;

/*
 * ExtratoCotistaDAOImpl: Classe referente a concretização de ExtratoCotistaDAO.
 */
public class ExtratoCotistaDAOImpl extends SpringJDBCBase implements IExtratoCotistaDAO{

	/**
	 * Atributos.
	 */
	private static final String CODIGO_FUNDO = "CD_FUNDO";
	
	/**
	 * Used by obterExtrato when no fund filter is given; the procedure below is used instead when
	 * pFundo is set, and only that call receives the Fundos parameter.
	 */
	private static final String PROC_EXTRATO_COTISTA = "webproprietaria.pSelExtratoMovtoCotista01";
	
	private static final String PROC_EXTRATO_COTISTA_FUNDO = "webproprietaria.pSelExtratoMovtoCotista02";
	
	/**
	 * Called by obterRentabilidadeFundos with company, shareholder, period and the fund list text.
	 */
	private static final String PROC_EXTRATO_COTISTA_RENTABILIDADE = "webproprietaria.pSelRentabilidadeFundosCotista02";
	
	/**
	 * Called by obterRentabilidadeFundosCliente, which sends only the period and the
	 * extra-parameters text.
	 */
	private static final String PROC_EXTRATO_CLIENTE_RENTABILIDADE = "webproprietaria.pSelRentabilidadeFundosCliente02";
	
	/**
	 * Called by obterCotistaFundo to list the shareholders of one fund code.
	 */
	private static final String PROC_COTISTA_FUNDO_RENTABILIDADE = "webproprietaria.pSelCotistasFundo01";
	
	/**
	 * Row source for obterExtratoCliente, whose rows carry the same columns obterExtrato reads
	 * plus CD_EMPRESA.
	 */
	private static final String PROC_EXTRATO_CLIENTE = "webproprietaria.pSelExtratoCliente02";
	
	private static final String PROC_PROVENTO_EXTRATO_CLIENTE = "webproprietaria.pSelProventosExtratoCliente02";
	
	/**
	 * Shared by both obterMensagemSAC overloads, which differ only in where the company code comes
	 * from.
	 */
	private static final String PROC_OBTER_MENSAGEM_SAC = "webproprietaria.pSelObterMsgExtratoEmpresa01";
	
	/**
	 * Called once per distinct fund while obterExtratoCliente builds that fund's first row, and
	 * through the public obterMensagemFundo.
	 */
	private static final String PROC_OBTER_MENSAGEM_FUNDO = "webproprietaria.pSelObterMsgExtratoFundo01";
	
	/**
	 * Unlike the other procedures here, this one is run through criarChamadaProcedure rather than
	 * criarChamadaProcedureLegado.
	 */
	private static final String PROC_OBTER_EMPRESA_PERFIL = "perfil.pSelObterEmpresaFundo01";
	
	/**
	 * Passed by obterExtrato as popularLista's identificacao argument; CLIENTE below is passed by
	 * obterExtratoCliente.
	 */
	private static final int COTISTA = 1;
	
	private static final int CLIENTE = 2;

	/**
     * Data format. SimpleDateFormat is not thread-safe, so each statement parses with its own
     * instance of this pattern.
     */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	
	/**
     * Data movimento.
     */
	private SimpleDateFormat dataMovimento = new SimpleDateFormat("dd/MM/yyyy");

	/**
     * Valor Porcento
     */
	private double[] valorPorcentoFundos = new double[15];
	
	/**
     * Contador
     */
	private int contadorValorFinal;
	
	/**
     * Data Inicial - usada na linha de saldo inicial criada quando o fundo nao possui movimento _A.
     */
	private Date dtInicialLinhaFake;
	
	
	/* 
     * Obtem o extrato de todos os fundos do cotista ou somente do fundo informado.
     * @param cotista
     * @param pFundo
     * @param dtInical
     * @param dtFinal
     * @return List<PosicaoCotistaFundo>
     */
	@SuppressWarnings("unchecked")
	private List<PosicaoCotistaFundo> obterExtrato(Cotista cotista, String pFundo, Date dtInical, Date dtFinal){
		// These locals shadow the fields of the same names, so every parse in this method uses
		// formatters created for this call.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat dataMovimento = new SimpleDateFormat("dd/MM/yyyy");
		
		// The map keys each fund by its trimmed CD_FUNDO so that all rows of one fund add to the
		// same PosicaoCotistaFundo; the list stays empty until popularLista fills it from the map.
		List<PosicaoCotistaFundo> listPosicaoCotistaFundos = new ArrayList<PosicaoCotistaFundo>();
		Map<String, PosicaoCotistaFundo> mapPosicaoCotistaFundo = new HashMap<String, PosicaoCotistaFundo>();		
		List<Map<String, Object>> resultado;
		
		// Stored on the instance because popularLista, called at the end of this method, dates the
		// synthetic opening row from it; it must be set before that call.
		dtInicialLinhaFake = dtInical;
		
                MapSqlParameterSource entrada = new MapSqlParameterSource();
		// The shareholder is identified by its external id, not by the numeric idCotista.
		entrada.addValue("cd_cotista", cotista.getIdCotistaExterno());
		//Caso seja informado o fundo, considera somente o fundo.
		if (pFundo != null) {
			entrada.addValue("Fundos", pFundo);
		}
		// Both dates go in with SQL type 93, which is java.sql.Types.TIMESTAMP, so the time part
		// of the Date is kept.
		entrada.addValue("dtInicial",new java.sql.Date(dtInical.getTime()), 93);
		entrada.addValue("dtFinal", new java.sql.Date(dtFinal.getTime()), 93);
		
		if (pFundo == null) {
			// Each row describes one movement of one fund; rows of several funds can be mixed in
			// the result.
			resultado = super.obterResultado(super.criarChamadaProcedureLegado(PROC_EXTRATO_COTISTA).execute(entrada));
		} else {
			resultado = super.obterResultado(super.criarChamadaProcedureLegado(PROC_EXTRATO_COTISTA_FUNDO).execute(entrada));
		}
		
		Iterator<Map<String, Object>> rows = resultado.iterator();
		while(rows.hasNext()){
			Map<String, Object> linha = rows.next();
			// Fresh objects are made for every row, but the fund, manager, administrator and
			// address ones are only attached when the fund is seen for the first time; on later
			// rows they are discarded.
			PosicaoCotistaFundo cotistaFundo = new PosicaoCotistaFundo();			
			PosicaoFundo posicaoFundo = new PosicaoFundo();
			Administrador administrador = new Administrador();
			TipoMovimento tipoMovimento = new TipoMovimento();
			Fundo fundo = new Fundo();
			Gestor gestor = new Gestor();
			Endereco endereco = new Endereco();
			PosicaoNota posicaoNota = new PosicaoNota();
			Movimento movimento = new Movimento();			
			
			cotistaFundo.setPosicaoFundo(posicaoFundo);
			
			// If this fund code was already seen, the new PosicaoCotistaFundo is dropped and the
			// existing one is extended, so fund-level data comes from the first row of each fund.
			if(mapPosicaoCotistaFundo.get(String.valueOf(linha.get(CODIGO_FUNDO)).trim()) != null){
				cotistaFundo = mapPosicaoCotistaFundo.get(String.valueOf(linha.get(CODIGO_FUNDO)).trim());
			}
			
			// Keeps posicaoFundo pointing at the position that the notes will be added to, whether
			// new or reused.
			if(cotistaFundo.getPosicaoFundo() != null){
				posicaoFundo = cotistaFundo.getPosicaoFundo();	
			}
			
			// Fund name, CNPJ and code are only read on the first row of a fund; later rows with
			// different values for these columns do not change them.
			if(cotistaFundo.getPosicaoFundo().getFundo() == null){
				fundo.setRazaoSocial(String.valueOf(linha.get("NM_FUNDO")).trim());
				fundo.setCnpj(Cnpj.valueOf(String.valueOf(linha.get("NO_CGC")).trim()));
				fundo.setIdFundoExterno(String.valueOf(linha.get(CODIGO_FUNDO)).trim());
				posicaoFundo.setFundo(fundo);
			}
			
			//Verifica se controi o gestor
			if(cotistaFundo.getPosicaoFundo().getFundo().getGestor() == null){
				// CD_GESTOR is stored without trim here, while obterExtratoCliente trims it.
				gestor.setIdGestorExterno(String.valueOf(linha.get("CD_GESTOR")));
				cotistaFundo.getPosicaoFundo().getFundo().setGestor(gestor);
			}			
			
			//Verifica se controi o administrador
			if(cotistaFundo.getPosicaoFundo().getFundo().getAdministrador() == null){
				// Administrator name comes from NM_CLIENTE and its CNPJ from NO_CGC_ADM; the
				// single address below is the only entry in its list.
				administrador.setCodigoAdministrador(String.valueOf(linha.get("CD_ADMINISTRADOR")));				
				administrador.setRazaoSocial(String.valueOf(linha.get("NM_CLIENTE")).trim());
				administrador.setCnpj(Cnpj.valueOf(String.valueOf(linha.get("NO_CGC_ADM")).trim()));
				List<Endereco> listEndereco = new ArrayList<Endereco>();
				
				//grava o endereço do administrador.
				endereco.setNome(String.valueOf(linha.get("DS_LOGRADOURO")).trim());
				endereco.setCep(CEP.valueOf(String.valueOf(linha.get("NR_CEP")).trim()));				
				endereco.setCidade(String.valueOf(linha.get("NM_CIDADE")).trim());
				endereco.setEstado(String.valueOf(linha.get("SG_UF")).trim());
				listEndereco.add(endereco);
								
				// A new Administrador is used here, so this check only guards the addAll below
				// against a null list.
				if(administrador.getListaEnderecos() == null){
					administrador.setListaEnderecos(new ArrayList<Endereco>());					
				}
				administrador.getListaEnderecos().addAll(listEndereco);
				
				cotistaFundo.getPosicaoFundo().getFundo().setAdministrador(administrador);
			}
			
			//verifica se a listaque contem os movimentos do fundo/cotista esta construida.
			if(posicaoFundo.getPosicaoNota() == null){				
				posicaoFundo.setPosicaoNota(new ArrayList<PosicaoNota>());
			}
			
			//Grava os dados retornados do select no objeto.			
			try{
				// DT_MOVIMENTO is read as yyyy-MM-dd; a missing or unparsable value leaves the
				// application date null instead of failing the row.
				posicaoNota.setDataAplicacao(dateFormat.parse(String.valueOf(linha.get("DT_MOVIMENTO")).trim()));
			}catch (ParseException e) {
				posicaoNota.setDataAplicacao(null);
			}
			
			try{
				// DS_DT_MOVIMENTO uses the dd/MM/yyyy pattern; this date, not DT_MOVIMENTO, is
				// what popularLista compares when merging rows.
				movimento.setDataMovimento(dataMovimento.parse(String.valueOf(linha.get("DS_DT_MOVIMENTO")).trim()));	
			}catch (ParseException e) {
				movimento.setDataMovimento(null);
			}
	
			// ID_NOTA must be numeric: a null column becomes the text "null" through
			// String.valueOf and Long.parseLong throws, ending the whole call.
			movimento.setIdNota(Long.parseLong(String.valueOf(linha.get("ID_NOTA")).trim()));			
			movimento.setMensagem(String.valueOf(linha.get("DS_MENSAGEM_EXTRATO_1")).trim());
			// The BigDecimal constructors below also throw NumberFormatException on a null or
			// non-numeric column, so every amount column has to be filled.
			movimento.setValorCota(new BigDecimal(String.valueOf(linha.get("VL_COTA")).trim()));
			tipoMovimento.setCodigo(String.valueOf(linha.get("CD_TIPO")).trim());
			tipoMovimento.setDescricao(String.valueOf(linha.get("DS_TIPO")).trim());
			
			// Only used for RI rows, to build the May and November reference dates for the year of
			// the movement.
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
			Calendar calendar = Calendar.getInstance();
							
			boolean irLei = false;
			
				//caso seja uma movimentacao RI
			if(tipoMovimento.getCodigo().equals("RI")){
			
				//Preenche o calendar com a data de aplicacao
				calendar.setTime(posicaoNota.getDataAplicacao());
				
				// Calendar months are zero-based, so 4 is May and 10 is November; RI rows in other
				// months keep their description. An RI row needs a parsed DT_MOVIMENTO, since the
				// calendar is set from it.
				if(calendar.get(Calendar.MONTH) == 4 || calendar.get(Calendar.MONTH) == 10){
					Date dataMaio = null;
					Date dataNovembro = null;
					try { 			
						String ano = String.valueOf(calendar.get(Calendar.YEAR));
						// For a 2015 movement this builds 31/05/2015 and 30/11/2015, which
						// DiaUtil.obterDataUtil then moves with offset -1.
						dataMaio = sdf.parse("31/05/"+ano);
						dataNovembro = sdf.parse("30/11/"+ano);
						// If parsing fails both dates stay null and the equality test below is
						// false, so the description is not replaced.
						dataMaio = DiaUtil.obterDataUtil(dataMaio, -1);
						dataNovembro = DiaUtil.obterDataUtil(dataNovembro, -1);
					} catch (ParseException e) {
					}			
					// Exact Date equality is used, so the application date has to match the
					// derived date to the millisecond.
					if(posicaoNota.getDataAplicacao().equals(dataMaio) || posicaoNota.getDataAplicacao().equals(dataNovembro)){
						//mudar nome descricao para "IR Lei 9.532"
						tipoMovimento.setDescricao("IR Lei 9.532");
						irLei = true;
					}			
				}
			}			
			
			// Once an RI row is relabeled, the generic relabeling below is skipped so "IR Lei
			// 9.532" survives.
			if(!irLei){
				// Matching is case-insensitive on the trimmed text: any description containing
				// "resgate" becomes "Resgate", otherwise any containing "aplica" becomes
				// "Aplicação"; "resgate" is tested first and wins when both appear.
				if(tipoMovimento.getDescricao().toLowerCase().trim().contains("RESGATE".toLowerCase())){
					tipoMovimento.setDescricao("Resgate");
				}else if(tipoMovimento.getDescricao().toLowerCase().trim().contains("APLICA".toLowerCase())){
					tipoMovimento.setDescricao("Aplicação");
				}
			}
			
			// Codes A, _A and XX keep the sign of the columns; every other code is negated by
			// prefixing "-". A row with code R and VL_BRUTO "150.00" is stored as -150.00.
			if(!"A".equalsIgnoreCase(tipoMovimento.getCodigo().trim()) && !"_A".equalsIgnoreCase(tipoMovimento.getCodigo().trim())
					&& !"XX".equalsIgnoreCase(tipoMovimento.getCodigo().trim())){
				// The prefix relies on the columns coming unsigned; a value already starting with
				// "-" would give "--150.00", which BigDecimal rejects.
				posicaoNota.setValorBruto(new BigDecimal("-"+String.valueOf(linha.get("VL_BRUTO")).trim()));					
				movimento.setQuantidadeDeCotasDigitada(new BigDecimal("-"+String.valueOf(linha.get("QT_COTAS")).trim()));
				posicaoNota.setValorIOF(new BigDecimal("-"+String.valueOf(linha.get("VL_IOF")).trim()));
				posicaoNota.setValorIR(new BigDecimal("-"+String.valueOf(linha.get("VL_IR")).trim()));
				posicaoNota.setValorLiquido(new BigDecimal("-"+String.valueOf(linha.get("VL_LIQUIDO")).trim()));
			}else{
				// A, _A and XX rows keep the column values as given.
				posicaoNota.setValorBruto(new BigDecimal(String.valueOf(linha.get("VL_BRUTO")).trim()));
				movimento.setQuantidadeDeCotasDigitada(new BigDecimal(String.valueOf(linha.get("QT_COTAS")).trim()));
				posicaoNota.setValorIOF(new BigDecimal(String.valueOf(linha.get("VL_IOF")).trim()));
				posicaoNota.setValorIR(new BigDecimal(String.valueOf(linha.get("VL_IR")).trim()));
				posicaoNota.setValorLiquido(new BigDecimal(String.valueOf(linha.get("VL_LIQUIDO")).trim()));
			}
			
			// These saldo values are provisional: popularLista later replaces both from its sums,
			// so a regular row setting them to zero here has no lasting effect.
			if("_A".equals(tipoMovimento.getCodigo())){
				cotistaFundo.setValorSaldoInicial(posicaoNota.getValorBruto());
			}
			else if("XX".equals(tipoMovimento.getCodigo())){
				cotistaFundo.setValorSaldoFinal(posicaoNota.getValorBruto());
			}
			else{
				cotistaFundo.setValorSaldoInicial(new BigDecimal(0));
				cotistaFundo.setValorSaldoFinal(new BigDecimal(0));
			}
			
			// The type is attached last so that the description changes above are what the note
			// carries.
			movimento.setTipoMovimento(tipoMovimento);
			posicaoNota.setMovimento(movimento);			
			posicaoFundo.getPosicaoNota().add(posicaoNota);
			// Re-putting the same object under the same key each row is harmless and also stores a
			// fund the first time it is seen.
			mapPosicaoCotistaFundo.put(String.valueOf(linha.get(CODIGO_FUNDO)).trim(), cotistaFundo);
		}
              // Tratamento para agrupar as posicoes do Fundo 
              popularLista(listPosicaoCotistaFundos, mapPosicaoCotistaFundo, COTISTA);
              return listPosicaoCotistaFundos;
	}
	
	/**
	 * Turns the per-fund map into the output list and reshapes each fund's notes: it guarantees an
	 * opening _A row, merges consecutive movements of the same date, code and note, totals the _A
	 * rows into the first note and the XX rows into the last, and drops every other _A and XX row.
	 * It then sets each fund's percentage of the summed closing balance, rounded to four places,
	 * with any shortfall below 1 added to the last fund. It reads dtInicialLinhaFake and writes
	 * valorPorcentoFundos and contadorValorFinal.
	 */
	@SuppressWarnings("unchecked")
	private void popularLista(List<PosicaoCotistaFundo> listPosicaoCotistaFundos,
                Map<String, PosicaoCotistaFundo> mapFundo, int identificacao) {
        // Funds are listed in HashMap iteration order, which need not match the order the
        // procedure returned them.
        Iterator<Map.Entry<String, PosicaoCotistaFundo>> ifundos = mapFundo.entrySet().iterator();

        while (ifundos.hasNext()) {
            Map.Entry<String, PosicaoCotistaFundo> entry = ifundos.next();
            listPosicaoCotistaFundos.add(entry.getValue());
        }
        // Variavel auxiliar para definir o Saldo Final
        double saldoFinal = 0.0;
        // All sums are doubles per fund; they are turned back into BigDecimal only when written,
        // so small binary rounding can appear in the results.
        for (PosicaoCotistaFundo posicaoCotistaFundo : listPosicaoCotistaFundos) {
            double sumValorRendimento = 0.0;
            double sumValorBruto = 0.0;
            double sumValorInicial = 0.0;
            double sumValorFinal = 0.0;
            double sumValorCotaInicial = 0.0;
            double sumQtdCotaInicial = 0.0;
            double sumIRInicial = 0.0;
            double sumIOFInicial = 0.0;
            double sumValorLiquidoInicial = 0.0;
            double sumValorCotaFinal = 0.0;
            double sumQtdCotaFinal = 0.0;
            double sumIRFinal = 0.0;
            double sumIOFFinal = 0.0;
            double sumValorLiquidoFinal = 0.0;

            // These placeholders are replaced by the list's first and last notes below whenever
            // the fund has a position.
            PosicaoNota posicaoNotaInicial = new PosicaoNota();
            PosicaoNota posicaoNotaFinal = new PosicaoNota();

            if (posicaoCotistaFundo.getPosicaoFundo() != null) {
                // get(0) is safe because a fund only enters the map after one note has been added
                // to its list.
                String codigo = posicaoCotistaFundo.getPosicaoFundo().getPosicaoNota().get(0).getMovimento().getTipoMovimento().getCodigo();
                // Caso a primeira movimentacao nao seja _A, insere uma linha de saldo inicial zerada.
                if (!codigo.equals("_A")) {
                    // When the first note is not _A, a zeroed _A note is placed in front so every
                    // fund starts with an opening row.
                    int total = posicaoCotistaFundo.getPosicaoFundo().getPosicaoNota().size();
                    List<PosicaoNota> listPosicaoNota = new ArrayList<PosicaoNota>();
                    PosicaoNota posicaoNotaSaldoInicial = new PosicaoNota();
                    Movimento movimentoSaldoInicial = new Movimento();
                    TipoMovimento tipoMovimentoSaldoInicial = new TipoMovimento();

                    // The synthetic row uses code _A so the loop below treats it as an opening
                    // row; its zeros add nothing to the opening sums.
                    tipoMovimentoSaldoInicial.setCodigo("_A");
                    movimentoSaldoInicial.setValorCota(new BigDecimal(0));
                    movimentoSaldoInicial.setQuantidadeDeCotasDigitada(new BigDecimal(0));
                    movimentoSaldoInicial.setDataMovimento(posicaoCotistaFundo.getPosicaoFundo().getPosicaoNota().get(0).getMovimento().getDataMovimento());
                    // Its application date is DiaUtil.obterDataUtil applied with offset -1 to the
                    // period start stored by the builder, while its movement date is copied from
                    // the first real note.
                    posicaoNotaSaldoInicial.setDataAplicacao(DiaUtil.obterDataUtil(dtInicialLinhaFake, -1));
                    posicaoNotaSaldoInicial.setValorBruto(new BigDecimal(0));
                    posicaoNotaSaldoInicial.setValorIR(new BigDecimal(0));
                    posicaoNotaSaldoInicial.setValorIOF(new BigDecimal(0));
                    posicaoNotaSaldoInicial.setValorLiquido(new BigDecimal(0));
                    posicaoNotaSaldoInicial.setValorLiquido(new BigDecimal(0));

                    movimentoSaldoInicial.setTipoMovimento(tipoMovimentoSaldoInicial);
                    posicaoNotaSaldoInicial.setMovimento(movimentoSaldoInicial);

                    listPosicaoNota.add(posicaoNotaSaldoInicial);

                    // The original notes are copied after the synthetic row, keeping their order.
                    for (int i = 0; i <= total - 1; i++) {
                        listPosicaoNota.add(posicaoCotistaFundo.getPosicaoFundo().getPosicaoNota().get(i));
                    }
                    posicaoCotistaFundo.getPosicaoFundo().setPosicaoNota(listPosicaoNota);
                }
                // After the step above, index 0 always holds an _A note, which is relabeled and
                // later receives the opening totals.
                posicaoNotaInicial = posicaoCotistaFundo.getPosicaoFundo().getPosicaoNota().get(0);
                posicaoNotaInicial.getMovimento().getTipoMovimento().setDescricao("Saldo Inicial");
                // The last note is relabeled "Saldo Final" and later receives the XX totals.
                posicaoNotaFinal = posicaoCotistaFundo.getPosicaoFundo().getPosicaoNota().get(posicaoCotistaFundo.getPosicaoFundo().getPosicaoNota().size() - 1);
                posicaoNotaFinal.getMovimento().getTipoMovimento().setDescricao("Saldo Final");

                PosicaoNota posicaoNotaAnterior = null;
                // An explicit iterator is used because merged notes are removed during the walk
                // with listaPosicaoNota.remove().
                Iterator<PosicaoNota> listaPosicaoNota = posicaoCotistaFundo.getPosicaoFundo().getPosicaoNota().iterator();

                while (listaPosicaoNota.hasNext()) {

                    PosicaoNota posicaoNota = listaPosicaoNota.next();
                    // sumValorBruto skips null amounts, but the branches below read
                    // getValorBruto() without a null check.
                    if (posicaoNota.getValorBruto() != null) {
                        sumValorBruto += posicaoNota.getValorBruto().doubleValue();
                    }
                    // Every _A note adds to both the opening total and sumValorRendimento; IR,
                    // IOF, net value and cota quantity are summed the same way when present.
                    if ("_A".equals(posicaoNota.getMovimento().getTipoMovimento().getCodigo())) {
                        sumValorRendimento += posicaoNota.getValorBruto().doubleValue();
                        sumValorInicial += posicaoNota.getValorBruto().doubleValue();
                        // Cota value is not summed: the last positive value seen wins, and zero or
                        // negative values are ignored. The XX branch follows the same rule.
                        if (posicaoNota.getMovimento().getValorCota() != null && posicaoNota.getMovimento().getValorCota().doubleValue() > 0) {
                            sumValorCotaInicial = posicaoNota.getMovimento().getValorCota().doubleValue();
                        }
                        if (posicaoNota.getMovimento().getQuantidadeDeCotasDigitada() != null) {
                            sumQtdCotaInicial += posicaoNota.getMovimento().getQuantidadeDeCotasDigitada().doubleValue();
                        }
                        if (posicaoNota.getValorIR() != null) {
                            sumIRInicial += posicaoNota.getValorIR().doubleValue();
                        }
                        if (posicaoNota.getValorIOF() != null) {
                            sumIOFInicial += posicaoNota.getValorIOF().doubleValue();
                        }
                        if (posicaoNota.getValorLiquido() != null) {
                            sumValorLiquidoInicial += posicaoNota.getValorLiquido().doubleValue();
                        }
                    } else if ("XX".equals(posicaoNota.getMovimento().getTipoMovimento().getCodigo())) {
                        // XX notes feed only the closing totals, not sumValorRendimento.
                        sumValorFinal += posicaoNota.getValorBruto().doubleValue();
                        if (posicaoNota.getMovimento().getValorCota() != null && posicaoNota.getMovimento().getValorCota().doubleValue() > 0) {
                            sumValorCotaFinal = posicaoNota.getMovimento().getValorCota().doubleValue();
                        }
                        if (posicaoNota.getMovimento().getQuantidadeDeCotasDigitada() != null) {
                            sumQtdCotaFinal += posicaoNota.getMovimento().getQuantidadeDeCotasDigitada().doubleValue();
                        }
                        if (posicaoNota.getValorIR() != null) {
                            sumIRFinal += posicaoNota.getValorIR().doubleValue();
                        }
                        if (posicaoNota.getValorIOF() != null) {
                            sumIOFFinal += posicaoNota.getValorIOF().doubleValue();
                        }
                        if (posicaoNota.getValorLiquido() != null) {
                            sumValorLiquidoFinal += posicaoNota.getValorLiquido().doubleValue();
                        }
                    } else {
                        // Regular movements add their signed gross value, so sumValorRendimento
                        // ends as the opening balance plus the net of all movements.
                        sumValorRendimento += posicaoNota.getValorBruto().doubleValue();
                        // posicaoNotaAnterior holds the last regular note that was kept, so _A or
                        // XX notes between two regular notes do not prevent a merge.
                        if (posicaoNotaAnterior == null) {
                            posicaoNotaAnterior = posicaoNota;
                        } else {
                            // Two notes merge only when movement date, type code and note id all
                            // match. Example: two R notes on 10/03 with the same ID_NOTA, gross
                            // -100 and -50 and cotas -10 and -5, become one note of -150 and -15.
                            if (posicaoNotaAnterior.getMovimento().getDataMovimento().equals(posicaoNota.getMovimento().getDataMovimento())
                                            && posicaoNotaAnterior.getMovimento().getTipoMovimento().getCodigo().equals(
                                                            posicaoNota.getMovimento().getTipoMovimento().getCodigo())
                                            && posicaoNotaAnterior.getMovimento().getIdNota().equals(posicaoNota.getMovimento().getIdNota())) {
                                // Gross, IR, IOF, net value and cota quantity are added into the
                                // kept note; cota value and dates stay those of the kept note.
                                posicaoNotaAnterior.setValorBruto(posicaoNotaAnterior.getValorBruto().add(posicaoNota.getValorBruto()));
                                posicaoNotaAnterior.setValorIR(posicaoNotaAnterior.getValorIR().add(posicaoNota.getValorIR()));
                                posicaoNotaAnterior.setValorIOF(posicaoNotaAnterior.getValorIOF().add(posicaoNota.getValorIOF()));
                                posicaoNotaAnterior.setValorLiquido(posicaoNotaAnterior.getValorLiquido().add(posicaoNota.getValorLiquido()));
                                        posicaoNotaAnterior.getMovimento().setQuantidadeDeCotasDigitada(
                                                        posicaoNotaAnterior.getMovimento().getQuantidadeDeCotasDigitada().add(posicaoNota.getMovimento().getQuantidadeDeCotasDigitada()));
                                // Removes the merged note from the fund's list itself, not from a
                                // copy.
                                listaPosicaoNota.remove();
                            } else {
                                posicaoNotaAnterior = posicaoNota;
                            }
                        }
                    }
                }

                // The opening note is overwritten with the _A totals, so several _A notes collapse
                // into this single row.
                posicaoNotaInicial.setValorBruto(new BigDecimal(sumValorInicial));
                posicaoNotaInicial.getMovimento().setValorCota(new BigDecimal(sumValorCotaInicial));
                posicaoNotaInicial.getMovimento().setQuantidadeDeCotasDigitada(new BigDecimal(sumQtdCotaInicial));
                posicaoNotaInicial.setValorIR(new BigDecimal(sumIRInicial));
                posicaoNotaInicial.setValorIOF(new BigDecimal(sumIOFInicial));
                posicaoNotaInicial.setValorLiquido(new BigDecimal(sumValorLiquidoInicial));

                // The closing note is overwritten with the XX totals; with no XX note these are
                // all zero.
                posicaoNotaFinal.setValorBruto(new BigDecimal(sumValorFinal));
                posicaoNotaFinal.getMovimento().setValorCota(new BigDecimal(sumValorCotaFinal));
                posicaoNotaFinal.getMovimento().setQuantidadeDeCotasDigitada(new BigDecimal(sumQtdCotaFinal));
                posicaoNotaFinal.setValorIR(new BigDecimal(sumIRFinal));
                posicaoNotaFinal.setValorIOF(new BigDecimal(sumIOFFinal));
                posicaoNotaFinal.setValorLiquido(new BigDecimal(sumValorLiquidoFinal));

                // saldoFinal adds up the closing balances of all funds in this call and is the
                // denominator of the percentages below.
                saldoFinal += sumValorFinal;

                posicaoCotistaFundo.setValorSaldoInicial(new BigDecimal(sumValorInicial));
                posicaoCotistaFundo.setValorSaldoFinal(new BigDecimal(sumValorFinal));
                // Gross result for the period is closing minus opening plus net movements.
                // Example: opening 1000, an A of 500, an R of -200 and closing 1400 give 1400 -
                // 1300 = 100.
                posicaoCotistaFundo.setValorTotalBrutoCotistaFundo(new BigDecimal(sumValorFinal - sumValorRendimento));

                // The list is rebuilt as opening note, regular notes in order, closing note.
                List<PosicaoNota> novaLista = new ArrayList<PosicaoNota>();
                novaLista.add(posicaoNotaInicial);
                for (PosicaoNota posicaoNota : posicaoCotistaFundo.getPosicaoFundo().getPosicaoNota()) {
                    // Every _A and XX note and any note labeled Saldo Inicial or Saldo Final is
                    // dropped from the middle, since their amounts now live in the first and last
                    // notes.
                    if (!"_A".equals(posicaoNota.getMovimento().getTipoMovimento().getCodigo())) {
                        if (!"XX".equals(posicaoNota.getMovimento().getTipoMovimento().getCodigo())) {
                            if (!"Saldo Inicial".equals(posicaoNota.getMovimento().getTipoMovimento().getDescricao())) {
                                if (!"Saldo Final".equals(posicaoNota.getMovimento().getTipoMovimento().getDescricao())) {
                                        novaLista.add(posicaoNota);
                                }
                            }
                        }
                    }
                }

                novaLista.add(posicaoNotaFinal);
                posicaoCotistaFundo.getPosicaoFundo().setPosicaoNota(novaLista);
            }
        }
        // Garante espaco para o percentual de cada fundo da lista
        if (valorPorcentoFundos.length < listPosicaoCotistaFundos.size()) {
            // The array starts with 15 slots and is only ever enlarged, so a larger call leaves it
            // larger for later calls.
            valorPorcentoFundos = new double[listPosicaoCotistaFundos.size()];
        }
        double porcento = 0;
        double porcentoFinal = 0;
        // Percentages are computed in a second pass because each needs the closing total of all
        // funds.
        for (PosicaoCotistaFundo posicaoCotistaFundo : listPosicaoCotistaFundos) {
            // The counter is a field that starts at zero and is reset after the last fund, so
            // counter - 1 is the fund's position in the list.
            contadorValorFinal++;
            // %=(Saldo Final Fundo 1/Saldo Global)
            if (posicaoCotistaFundo.getValorSaldoFinal() != null) {
                porcento = 0;
                porcentoFinal = 0;
                // A zero overall closing balance gives 0 for every fund instead of dividing by
                // zero.
                porcento = saldoFinal != 0 ? posicaoCotistaFundo.getValorSaldoFinal().doubleValue() / saldoFinal : 0;
                // Each share is rounded to four places with HALF_EVEN; for example 1/3 becomes
                // 0.3333.
                porcentoFinal = new BigDecimal(porcento).setScale(4, RoundingMode.HALF_EVEN).doubleValue();
                valorPorcentoFundos[contadorValorFinal - 1] = porcentoFinal;

                // At the last fund the stored shares are added; with three funds at 0.3333 the
                // total is 0.9999, so the last fund gets 0.3334 and the shares add up to 1.
                if (contadorValorFinal == listPosicaoCotistaFundos.size()) {
                    double aux = 0;
                    for (int i = 0; i < listPosicaoCotistaFundos.size(); i++) {
                        aux += valorPorcentoFundos[i];
                    }
                    // Only a shortfall is corrected; a sum above 1 from rounding up is left as it
                    // is.
                    if (aux < 1 && saldoFinal != 0) {
                        aux = 1 - aux;
                        porcentoFinal += aux;
                    }
                    // The reset lets the next call start writing from index 0 again.
                    contadorValorFinal = 0;
                }
                // new BigDecimal(double) throws for non-finite values; in that case the percentage
                // is set to 0.0000.
                try {
                    posicaoCotistaFundo.setPercentoParticipacao(new BigDecimal(porcentoFinal).setScale(4, RoundingMode.HALF_EVEN));
                } catch (Exception e) {
                    posicaoCotistaFundo.setPercentoParticipacao(new BigDecimal(0).setScale(4, RoundingMode.HALF_EVEN));
                }
            }
        }
    }
	
	/* 
	 * Obter Rentabilidade Fundo para o Cotista
	 * @param pCotista
	 * @param pEmpresa
	 * @param dtInical
	 * @param dtFinal
	 * @param xml
	 * @return List<Fundo>
	 * @see br.com.elnoza.web.custodia.service.data.dao.relatorio.IExtratoCotistaDAO#obterRentabilidadeFundos(br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista, br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa, java.util.Date, java.util.Date, java.lang.String)
	 */
	@SuppressWarnings("unchecked")
	public List<Fundo> obterRentabilidadeFundos(Cotista pCotista,Empresa pEmpresa, Date dtInical, Date dtFinal, String xml){
		
		// Maps each row to a Fundo carrying only name, code and its FundoRentabilidade, in the
		// order returned.
		List<Fundo> listFundos = new ArrayList<Fundo>();	

                MapSqlParameterSource entrada = new MapSqlParameterSource();
		// The company goes in by its external code and the shareholder by its external id.
		entrada.addValue("cEmprWebCtdia",pEmpresa.getCodigoExterno());
		entrada.addValue("cd_cotista",pCotista.getIdCotistaExterno());
		entrada.addValue("dtInicial",new java.sql.Date(dtInical.getTime()), 93);
		entrada.addValue("dtFinal",new java.sql.Date(dtFinal.getTime()), 93);	
		entrada.addValue("Fundos", xml);
	
		// Every row must have all four percentage columns filled, since new BigDecimal throws on
		// the text "null".
		List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedureLegado(PROC_EXTRATO_COTISTA_RENTABILIDADE).execute(entrada));
		Iterator<Map<String, Object>> rows = resultado.iterator();
		while(rows.hasNext()){
			Map<String, Object> linha = rows.next();
			Fundo fundo = new Fundo();
			FundoRentabilidade fundoRentabilidade = new FundoRentabilidade();
		
			// The fund name is read from NM_CLIENTE in this result, not from NM_FUNDO as in the
			// statement builders.
			fundo.setRazaoSocial(String.valueOf(linha.get("NM_CLIENTE")).trim());
			fundo.setIdFundoExterno(String.valueOf(linha.get(CODIGO_FUNDO)).trim());
			// The four percentages cover the previous month, the current month, the year and the
			// last twelve months.
			fundoRentabilidade.setPercentMesAnterior(new BigDecimal(String.valueOf(linha.get("PC_MES_ANTERIOR")).trim()));
			fundoRentabilidade.setPercentMes(new BigDecimal(String.valueOf(linha.get("PC_MES")).trim()));			
			fundoRentabilidade.setPercentAno(new BigDecimal(String.valueOf(linha.get("PC_ANO")).trim()));
			fundoRentabilidade.setPercentDozeMeses(new BigDecimal(String.valueOf(linha.get("PC_12_MESES")).trim()));
	
			fundo.setFundoRentabilidade(fundoRentabilidade);
			
			listFundos.add(fundo);
		}
		return listFundos;
	}

	/* 
	 * Obter Rentabilidade Fundos Cliente para o Cliente
	 * @param dtInical
	 * @param dtFinal
	 * @param xml
	 * @return List<Fundo>
	 * @see br.com.elnoza.web.custodia.service.data.dao.relatorio.IExtratoCotistaDAO#obterRentabilidadeFundosCliente(java.util.Date, java.util.Date, java.lang.String)
	 */
	@SuppressWarnings("unchecked")
	public List<Fundo> obterRentabilidadeFundosCliente(Date dtInical, Date dtFinal, String xml){
		
		// Same mapping as obterRentabilidadeFundos, but the procedure receives only the period and
		// the extra-parameters text, with no shareholder or company.
		List<Fundo> listFundos = new ArrayList<Fundo>();
                MapSqlParameterSource entrada = new MapSqlParameterSource();
		entrada.addValue("dtInicial", new java.sql.Date(dtInical.getTime()), 93);
		entrada.addValue("dtFinal", new java.sql.Date(dtFinal.getTime()), 93);
		entrada.addValue("ParametrosAdicionais", xml);
	
		List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedureLegado(PROC_EXTRATO_CLIENTE_RENTABILIDADE).execute(entrada));
        Iterator<Map<String, Object>> rows = resultado.iterator();
        
		while(rows.hasNext()){
			Map<String, Object> linha = rows.next();
			Fundo fundo = new Fundo();
			FundoRentabilidade fundoRentabilidade = new FundoRentabilidade();
		
			fundo.setRazaoSocial(String.valueOf(linha.get("NM_CLIENTE")).trim());
			fundo.setIdFundoExterno(String.valueOf(linha.get(CODIGO_FUNDO)).trim());
			fundoRentabilidade.setPercentMesAnterior(new BigDecimal(String.valueOf(linha.get("PC_MES_ANTERIOR")).trim()));
			fundoRentabilidade.setPercentMes(new BigDecimal(String.valueOf(linha.get("PC_MES")).trim()));			
			fundoRentabilidade.setPercentAno(new BigDecimal(String.valueOf(linha.get("PC_ANO")).trim()));
			fundoRentabilidade.setPercentDozeMeses(new BigDecimal(String.valueOf(linha.get("PC_12_MESES")).trim()));
	
			fundo.setFundoRentabilidade(fundoRentabilidade);
			
			listFundos.add(fundo);
		}
		return listFundos;
	}
	
	/* 
	 * Obter Extrato Cotista.
	 * @param cotista
	 * @param dtInical
	 * @param dtFinal
	 * @return List<PosicaoCotistaFundo>
	 * @see br.com.elnoza.web.custodia.service.data.dao.relatorio.IExtratoCotistaDAO#obterExtratoCotista(br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista, java.util.Date, java.util.Date)
	 */
	public List<PosicaoCotistaFundo> obterExtratoCotista(Cotista cotista, Date dtInical, Date dtFinal){
		// A null fund makes obterExtrato use the procedure for all of the shareholder's funds.
		return obterExtrato(cotista, null, dtInical, dtFinal);
	}
	
	/* 
	 * Obter Extrato Cotista por Fundo.
	 * @param cotista
	 * @param pFundo
	 * @param dtInical
	 * @param dtFinal
	 * @return List<PosicaoCotistaFundo>
	 * @see br.com.elnoza.web.custodia.service.data.dao.relatorio.IExtratoCotistaDAO#obterExtratoCotistaPorFundo(br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista, java.lang.String, java.util.Date, java.util.Date)
	 */
	public List<PosicaoCotistaFundo> obterExtratoCotistaPorFundo(Cotista cotista, String pFundo, Date dtInical, Date dtFinal){
		// A non-null pFundo selects the single-fund procedure and is sent as its Fundos parameter.
		return obterExtrato(cotista, pFundo, dtInical, dtFinal);
	}
	
	/* 
	 * Obter Cotistas de acordo com o codigo de Fundo.
	 * @param pFundo
	 * @return List<Cotista>
	 * @see br.com.elnoza.web.custodia.service.data.dao.relatorio.IExtratoCotistaDAO#obterCotistaFundo(br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo)
	 */
	@SuppressWarnings("unchecked")
	public List<Cotista> obterCotistaFundo(Fundo pFundo){
		// Each row becomes a Cotista with the external id and a numeric id; nothing else is
		// filled.
		List<Cotista> listCotista = new ArrayList<Cotista>();		

                MapSqlParameterSource entrada = new MapSqlParameterSource();

		entrada.addValue("cd_fundo", pFundo.getIdFundoExterno());	
		List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedureLegado(PROC_COTISTA_FUNDO_RENTABILIDADE).execute(entrada));
                Iterator<Map<String, Object>> rows = resultado.iterator();
        
		while(rows.hasNext()){
			Map<String, Object> linha = rows.next();
			Cotista cotista = new Cotista();
			cotista.setIdCotistaExterno(String.valueOf(linha.get("cd_cotista")).trim());
			// id_tipo_cotista is not trimmed before Integer.parseInt, so a value with surrounding
			// spaces or a null column throws NumberFormatException.
			cotista.setIdCotista(Integer.parseInt(String.valueOf(linha.get("id_tipo_cotista"))));
	
			listCotista.add(cotista);
		}
		return listCotista;
	}
	
	/* 
	 * Obter Extrato Cliente.
	 * @param xml
	 * @param beginDate
	 * @param endDate
	 * @return List<PosicaoCotistaFundo>
	 * @see br.com.elnoza.web.custodia.service.data.dao.relatorio.IExtratoCotistaDAO#obterExtratoCliente(java.lang.String, java.util.Date, java.util.Date)
	 */
	@SuppressWarnings("unchecked")
	public List<PosicaoCotistaFundo> obterExtratoCliente(String xml, Date beginDate, Date endDate){
		// Same row handling as obterExtrato, with two additions for new funds: the observation
		// message and the company code.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat dataMovimento = new SimpleDateFormat("dd/MM/yyyy");
		//Data inicial usada na linha de saldo inicial.
		dtInicialLinhaFake = beginDate;
		List<PosicaoCotistaFundo> listPosicaoCotistaFundos = new ArrayList<PosicaoCotistaFundo>();		
		Map<String, PosicaoCotistaFundo> mapPosicaoCotistaFundo = new HashMap<String, PosicaoCotistaFundo>();
		
                MapSqlParameterSource entrada = new MapSqlParameterSource();

		entrada.addValue("dtInicial", new java.sql.Date(beginDate.getTime()), 93);
		entrada.addValue("dtFinal", new java.sql.Date(endDate.getTime()), 93);
		// The client is selected only through the extra-parameters text; no client id is sent
		// here.
		entrada.addValue("parametrosAdicionais", xml);
	
		List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedureLegado(PROC_EXTRATO_CLIENTE).execute(entrada));
                Iterator<Map<String, Object>> rows = resultado.iterator();
		while(rows.hasNext()){
			Map<String, Object> linha = rows.next();
			PosicaoCotistaFundo cotistaFundo = new PosicaoCotistaFundo();			
			PosicaoFundo posicaoFundo = new PosicaoFundo();
			cotistaFundo.setPosicaoFundo(posicaoFundo);
			
			// Grouping by trimmed CD_FUNDO works the same way as in obterExtrato.
			if(mapPosicaoCotistaFundo.get(String.valueOf(linha.get(CODIGO_FUNDO)).trim()) != null){
				cotistaFundo = mapPosicaoCotistaFundo.get(String.valueOf(linha.get(CODIGO_FUNDO)).trim());
			}
			
			if(cotistaFundo.getPosicaoFundo() != null){
				posicaoFundo = cotistaFundo.getPosicaoFundo();	
			}
			
			if(cotistaFundo.getPosicaoFundo().getFundo() == null){
				Fundo fundo = new Fundo();
				
				fundo.setRazaoSocial(String.valueOf(linha.get("NM_FUNDO")).trim());
				fundo.setCnpj(Cnpj.valueOf(String.valueOf(linha.get("NO_CGC")).trim()));
				fundo.setIdFundoExterno(String.valueOf(linha.get(CODIGO_FUNDO)).trim());
				// One extra procedure call per distinct fund, made only when the fund's first row
				// is processed.
				fundo.setObservacao(obterMensagemFundo(fundo));
				// A newly built Fundo is checked here, so the company taken from CD_EMPRESA is set
				// unless Fundo starts with one of its own.
				if(fundo.getEmpresa() == null){
					Empresa empresa = new Empresa();
					empresa.setCodigoExterno(String.valueOf(linha.get("CD_EMPRESA")).trim());
					fundo.setEmpresa(empresa);
				}
			
				posicaoFundo.setFundo(fundo);				
			}
				//Verifica se controi o gestor
			if(cotistaFundo.getPosicaoFundo().getFundo().getGestor() == null){
				Gestor gestor = new Gestor();
				// Unlike obterExtrato, the manager code is trimmed here.
				gestor.setIdGestorExterno(String.valueOf(linha.get("CD_GESTOR")).trim());
				cotistaFundo.getPosicaoFundo().getFundo().setGestor(gestor);
			}
			
				//Verifica se controi o administrador
			if(cotistaFundo.getPosicaoFundo().getFundo().getAdministrador() == null){
				Administrador administrador = new Administrador();
				
				administrador.setRazaoSocial(String.valueOf(linha.get("NM_CLIENTE")).trim());
				administrador.setCnpj(Cnpj.valueOf(String.valueOf(linha.get("NO_CGC_ADM")).trim()));
				administrador.setCodigoAdministrador(String.valueOf(linha.get("CD_ADMINISTRADOR")).trim());
				
				List<Endereco> listEndereco = new ArrayList<Endereco>();
				
				Endereco endereco = new Endereco();
				
				//grava o endereço do administrador.
				endereco.setNome(String.valueOf(linha.get("DS_LOGRADOURO")).trim());
				endereco.setCep(CEP.valueOf(String.valueOf(linha.get("NR_CEP")).trim()));				
				endereco.setCidade(String.valueOf(linha.get("NM_CIDADE")).trim());
				endereco.setEstado(String.valueOf(linha.get("SG_UF")).trim());
				
				listEndereco.add(endereco);
				
				if(administrador.getListaEnderecos() == null){
					administrador.setListaEnderecos(new ArrayList<Endereco>());					
				}
				
				administrador.getListaEnderecos().addAll(listEndereco);
				
				cotistaFundo.getPosicaoFundo().getFundo().setAdministrador(administrador);
			}
			
				//verifica se a listaque contem os movimentos do fundo/cotista esta construida.
			if(posicaoFundo.getPosicaoNota() == null){				
				posicaoFundo.setPosicaoNota(new ArrayList<PosicaoNota>());
			}
			
				//Grava os dados retornados do select no objeto.
			PosicaoNota posicaoNota = new PosicaoNota();
			
			
			try{
				posicaoNota.setDataAplicacao(dateFormat.parse(String.valueOf(linha.get("DT_MOVIMENTO")).trim()));
			}catch (ParseException e) {
				posicaoNota.setDataAplicacao(null);
			}
                                            
                        // These unsigned amounts are provisional; the sign block below sets all
                        // four again from the same columns.
                        posicaoNota.setValorBruto(new BigDecimal(String.valueOf(linha.get("VL_BRUTO")).trim()));
                        posicaoNota.setValorIOF(new BigDecimal(String.valueOf(linha.get("VL_IOF")).trim()));
                        posicaoNota.setValorIR(new BigDecimal(String.valueOf(linha.get("VL_IR")).trim()));
                        posicaoNota.setValorLiquido(new BigDecimal(String.valueOf(linha.get("VL_LIQUIDO")).trim()));
    
			
			Movimento movimento = new Movimento();
			try{
				movimento.setDataMovimento(dataMovimento.parse(String.valueOf(linha.get("DS_DT_MOVIMENTO")).trim()));	
			}catch (ParseException e) {
				movimento.setDataMovimento(null);
			}
			movimento.setIdNota(Long.parseLong(String.valueOf(linha.get("ID_NOTA")).trim()));			
			movimento.setMensagem(String.valueOf(linha.get("DS_MENSAGEM_EXTRATO_1")).trim());
			// The cota quantity set here is also replaced in the sign block below.
			movimento.setQuantidadeDeCotasDigitada(new BigDecimal(String.valueOf(linha.get("QT_COTAS")).trim()));
			movimento.setValorCota(new BigDecimal(String.valueOf(linha.get("VL_COTA")).trim()));
			TipoMovimento tipoMovimento = new TipoMovimento();
			tipoMovimento.setCodigo(String.valueOf(linha.get("CD_TIPO")).trim());
			tipoMovimento.setDescricao(String.valueOf(linha.get("DS_TIPO")).trim());
				
			// The type is attached before the RI and description checks; they change the same
			// object, so the note still gets the final description.
			movimento.setTipoMovimento(tipoMovimento);
				
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
			Calendar calendar = Calendar.getInstance();
			
			boolean irLei = false;
			
								//caso seja uma movimentacao RI
			if(tipoMovimento.getCodigo().equals("RI")){
				
					//Preenche o calendar com a data de aplicacao
				calendar.setTime(posicaoNota.getDataAplicacao());
				// Same rule as in obterExtrato: zero-based months 4 and 10 are May and November,
				// compared against the derived 31/05 and 30/11 dates of the movement's year.
				if(calendar.get(Calendar.MONTH) == 4 || calendar.get(Calendar.MONTH) == 10){
					Date dataMaio = null;
					Date dataNovembro = null;
					try { 			
						dataMaio = sdf.parse("31/05/"+String.valueOf(calendar.get(Calendar.YEAR)));
						dataNovembro = sdf.parse("30/11/"+String.valueOf(calendar.get(Calendar.YEAR)));
									
						dataMaio = DiaUtil.obterDataUtil(dataMaio, -1);
						dataNovembro = DiaUtil.obterDataUtil(dataNovembro, -1);
					} catch (ParseException e) {
					}			
					// Exact Date equality again; a parse failure above leaves both dates null and
					// the RI description unchanged.
					if(posicaoNota.getDataAplicacao().equals(dataMaio) || posicaoNota.getDataAplicacao().equals(dataNovembro)){
							//mudar nome descricao para "IR Lei 9.532"
						tipoMovimento.setDescricao("IR Lei 9.532");
						irLei = true;
					}			
				}
			}			
				
			if(!irLei){
				if(tipoMovimento.getDescricao().toLowerCase().trim().contains("RESGATE".toLowerCase())){
					tipoMovimento.setDescricao("Resgate");
				}else if(tipoMovimento.getDescricao().toLowerCase().trim().contains("APLICA".toLowerCase())){
					tipoMovimento.setDescricao("Aplicação");
				}
			}
			
			// Same sign rule as obterExtrato: every code other than A, _A and XX is stored
			// negative.
			if(!"A".equalsIgnoreCase(tipoMovimento.getCodigo().trim()) && !"_A".equalsIgnoreCase(tipoMovimento.getCodigo().trim())
				&& !"XX".equalsIgnoreCase(tipoMovimento.getCodigo().trim())){
					posicaoNota.setValorBruto(new BigDecimal("-"+String.valueOf(linha.get("VL_BRUTO")).trim()));					
					movimento.setQuantidadeDeCotasDigitada(new BigDecimal("-"+String.valueOf(linha.get("QT_COTAS")).trim()));
					posicaoNota.setValorIOF(new BigDecimal("-"+String.valueOf(linha.get("VL_IOF")).trim()));
					posicaoNota.setValorIR(new BigDecimal("-"+String.valueOf(linha.get("VL_IR")).trim()));
					posicaoNota.setValorLiquido(new BigDecimal("-"+String.valueOf(linha.get("VL_LIQUIDO")).trim()));
			}else{
					posicaoNota.setValorBruto(new BigDecimal(String.valueOf(linha.get("VL_BRUTO")).trim()));
					movimento.setQuantidadeDeCotasDigitada(new BigDecimal(String.valueOf(linha.get("QT_COTAS")).trim()));
					posicaoNota.setValorIOF(new BigDecimal(String.valueOf(linha.get("VL_IOF")).trim()));
					posicaoNota.setValorIR(new BigDecimal(String.valueOf(linha.get("VL_IR")).trim()));
					posicaoNota.setValorLiquido(new BigDecimal(String.valueOf(linha.get("VL_LIQUIDO")).trim()));
			}
				
			// As in obterExtrato, these saldo values are replaced by popularLista.
			if("_A".equals(tipoMovimento.getCodigo())){
				cotistaFundo.setValorSaldoInicial(posicaoNota.getValorBruto());
			}
			else if("XX".equals(tipoMovimento.getCodigo())){
				cotistaFundo.setValorSaldoFinal(posicaoNota.getValorBruto());
			}
			else{
				cotistaFundo.setValorSaldoInicial(new BigDecimal(0));
				cotistaFundo.setValorSaldoFinal(new BigDecimal(0));
			}
				
			posicaoNota.setMovimento(movimento);			
			posicaoFundo.getPosicaoNota().add(posicaoNota);
			mapPosicaoCotistaFundo.put(String.valueOf(linha.get(CODIGO_FUNDO)).trim(), cotistaFundo);
		}
                // Tratamento para agrupar as posicoes do Fundo
                popularLista(listPosicaoCotistaFundos, mapPosicaoCotistaFundo, CLIENTE);
                // The list order comes from popularLista, which fills it from the map, not in the
                // procedure's row order.
                return listPosicaoCotistaFundos;
		
		
	}

	/* 
	 * Obter Mensagem do SAC a partir da empresa.
	 * @param empresa
	 * @return String
	 * @see br.com.elnoza.web.custodia.service.data.dao.relatorio.IExtratoCotistaDAO#obterMensagemSAC(br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa)
	 */
	@SuppressWarnings("unchecked")
	public String obterMensagemSAC(Empresa empresa){
		 
                MapSqlParameterSource entrada = new MapSqlParameterSource();

		entrada.addValue("cd_empresa", empresa.getCodigoExterno());
		// Stays null when the procedure returns no rows; with several rows the last one wins.
		String mensagem = null;
		
		List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedureLegado(PROC_OBTER_MENSAGEM_SAC).execute(entrada));
                Iterator<Map<String, Object>> rows = resultado.iterator();
		while(rows.hasNext()){
			Map<String, Object> linha = rows.next();
			// A null column becomes the text "null" through String.valueOf.
			mensagem = String.valueOf(linha.get("ds_central_atendimento")).trim();
		}
		return mensagem;
	} 
	
	/* 
	 * Obter Mensagem do SAC a partir da empresa.
	 * @param empresa
	 * @return String
	 * @see br.com.elnoza.web.custodia.service.data.dao.relatorio.IExtratoCotistaDAO#obterMensagemSAC(java.lang.String)
	 */
	@SuppressWarnings("unchecked")
	public String obterMensagemSAC(String empresa){
                // Same as the Empresa overload, but the company code is passed directly.
                MapSqlParameterSource entrada = new MapSqlParameterSource();
		entrada.addValue("cd_empresa", empresa);
		String mensagem = null;
		
		List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedureLegado(PROC_OBTER_MENSAGEM_SAC).execute(entrada));
                Iterator<Map<String, Object>> rows = resultado.iterator();
		while(rows.hasNext()){
			Map<String, Object> linha = rows.next();
			mensagem = String.valueOf(linha.get("ds_central_atendimento")).trim();
		}
		return mensagem;
	} 
	
	
	/* 
	 * Obter Mensagem do Fundo
	 * @param fundo
	 * @return String
	 * @see br.com.elnoza.web.custodia.service.data.dao.relatorio.IExtratoCotistaDAO#obterMensagemFundo(br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo)
	 */
	@SuppressWarnings("unchecked")
	public String obterMensagemFundo(Fundo fundo){
                MapSqlParameterSource entrada = new MapSqlParameterSource();
		entrada.addValue("cd_fundo", fundo.getIdFundoExterno());
		// Starts empty, so a fund with no message, or only null messages, gets "" rather than
		// null.
		String mensagem = "";
		
		List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedureLegado(PROC_OBTER_MENSAGEM_FUNDO).execute(entrada));
                Iterator<Map<String, Object>> rows = resultado.iterator();
		while(rows.hasNext()){
			Map<String, Object> linha = rows.next();
			// Null columns are skipped; among several non-null rows the last one wins.
			if(linha.get("DS_MENSAGEM_EXTRATO") != null){
				mensagem = String.valueOf(linha.get("DS_MENSAGEM_EXTRATO")).trim();
			}
		}
		return mensagem;
	}
	
	/* 
	 * Obter Proventos de extrato para o Cliente.
	 * @param cliente
	 * @param xml
	 * @param beginDate
	 * @param endDate
	 * @return List<Provento>
	 * @see br.com.elnoza.web.custodia.service.data.dao.relatorio.IExtratoCotistaDAO#obterProventoExtratoCliente(br.com.elnoza.web.custodia.service.business.fundos.bean.Cliente, java.lang.String, java.util.Date, java.util.Date)
	 */
	@SuppressWarnings("unchecked")
	public List<Provento> obterProventoExtratoCliente(Cliente cliente, String xml, Date beginDate, Date endDate){
		
		// Each row becomes a Provento linked to a Fundo that carries only its code.
		List<Provento> listProvento = new ArrayList<Provento>();
		
                MapSqlParameterSource entrada = new MapSqlParameterSource();
		// The client goes in by external id, alongside the period and the extra-parameters text.
		entrada.addValue("cd_cliente", cliente.getIdClienteExterno());
		entrada.addValue("dtInicial", new java.sql.Date(beginDate.getTime()), 93);
		entrada.addValue("dtFinal", new java.sql.Date(endDate.getTime()), 93);
		entrada.addValue("parametrosAdicionais", xml);
		
		List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedureLegado(PROC_PROVENTO_EXTRATO_CLIENTE).execute(entrada));
                Iterator<Map<String, Object>> rows = resultado.iterator();
		while(rows.hasNext()){
			
			Map<String, Object> linha = rows.next();
			Provento provento = new Provento();
			Fundo fundo = new Fundo();
			fundo.setIdFundoExterno(String.valueOf(linha.get(CODIGO_FUNDO)).trim());
			provento.setFundo(fundo);
			// Paid and provisioned amounts must both be numeric; a null column makes new
			// BigDecimal throw.
			provento.setProventoPago(new BigDecimal(String.valueOf(linha.get("VL_PROVENTOS_PAGOS")).trim()));
			provento.setProventoProvisionado(new BigDecimal(String.valueOf(linha.get("VL_PROVENTOS_PROVISIONADOS")).trim()));
			// Competence is kept as trimmed text, not parsed into a date.
			provento.setCompetencia(String.valueOf(linha.get("COMPETENCIA")).trim());
			
			listProvento.add(provento);
		}		
		return listProvento;
	}
	
	
	/* 
	 * Obter a lista de Empresas para Perfil de Acesso a Fundos.
	 * @param perfil
	 * @return List<Empresa>
	 * @see br.com.elnoza.web.custodia.service.data.dao.relatorio.IExtratoCotistaDAO#obterListaEmpresa(br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil)
	 */
	@SuppressWarnings("unchecked")
	public List<Empresa> obterListaEmpresa(Perfil perfil){
		// Each row becomes an Empresa holding only its trimmed external code.
		List<Empresa> retorno = new ArrayList<Empresa>();
		
                MapSqlParameterSource entrada = new MapSqlParameterSource();
		entrada.addValue("cPrfilAcssoWebCtdia",perfil.getCodigo());		
		
		// The access profile code is the procedure's only input.
		List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedure(PROC_OBTER_EMPRESA_PERFIL).execute(entrada));
                Iterator<Map<String, Object>> rows = resultado.iterator();
		while(rows.hasNext()){
			Map<String, Object> linha = rows.next();
			Empresa empresa = new Empresa();
			empresa.setCodigoExterno(String.valueOf(linha.get("cEmprCtdiaExter")).trim());
			retorno.add(empresa);
		}	
		return retorno;
	}
}
