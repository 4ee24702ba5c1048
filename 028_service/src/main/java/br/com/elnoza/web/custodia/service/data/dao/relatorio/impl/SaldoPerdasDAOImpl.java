/*
 * Reads the data for a report of compensable losses per shareholder, plus the lookup lists used to
 * filter it, through four stored procedures. obterSaldoPerdasCotistaFundo builds one
 * RendimentoCompensar per row, with the shareholder as a PessoaFisica or PessoaJuridica, the
 * controlling shareholder, the fund with its administrator, the limit date and the value.
 * listarControleAcionario, listarClassificacaoTributaria and listarAdministradores return lists of
 * codes and names. The controlling-shareholder code travels in razaoSocial both when the list is
 * built and when obterSaldoPerdasCotistaFundo sends it as a filter.
 */
package br.com.elnoza.web.custodia.service.data.dao.relatorio.impl;

import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cnpj;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cpf;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Pessoa;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.PessoaFisica;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.TipoPessoa;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.empresa.bean.PessoaJuridica;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Administrador;
import br.com.elnoza.web.custodia.service.business.fundos.bean.ClassificacaoTributaria;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.RendimentoCompensar;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;
import br.com.elnoza.web.custodia.service.data.dao.SpringJDBCBase;
import br.com.elnoza.web.custodia.service.data.dao.relatorio.ISaldoPerdasDAO;

import java.math.BigDecimal;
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

public class SaldoPerdasDAOImpl extends SpringJDBCBase implements ISaldoPerdasDAO {

	/**
	 * Takes cdEmpresa, dtSaldo, cd_controle_acionario, cd_compensacao_IR and parametrosAdicionais.
	 */
	private static final String PROC_SALDO_PERDAS = "webproprietaria.pSelSaldosPerdas02";
	
	private static final String PROC_CONTROLE_ACIONARIO = "webproprietaria.pSelListaControleAcionario01";
	
	private static final String PROC_CLASSIF_TRIBUTARIA = "webproprietaria.pSelCot_Compensacao_IR_01";
	
	private static final String PROC_ADMINISTRADORES = "perfil.pSelDadosPerfilFundoAdministrador01";
	
	/**
	 * Shared parser for DT_LIMITE; SimpleDateFormat is not thread-safe, so it parses only while
	 * holding its lock.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	
    /* (non-Javadoc)
     * @see br.com.elnoza.web.custodia.service.data.dao.relatorio.ISaldoPerdasDAO#obterSaldoPerdasCotistaFundo(br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa, java.util.Date, java.lang.String, br.com.elnoza.web.custodia.service.business.empresa.bean.PessoaJuridica, java.lang.String)
     */
	@Override
	@SuppressWarnings("unchecked")
    public List<RendimentoCompensar> obterSaldoPerdasCotistaFundo(Empresa pEmpresa ,Date pDataLimite,String pXmlConsulta
    		,PessoaJuridica pControladorAcionario,String pClassificacaoTributaria) {
    	
    	List<RendimentoCompensar> listSaldoPerdasCotistaFundo = new ArrayList<RendimentoCompensar>();
        
    	MapSqlParameterSource entrada = new MapSqlParameterSource();
    	entrada.addValue("cdEmpresa"  , pEmpresa.getCodigoExterno());
        // pEmpresa and pDataLimite must be non-null; either one being null throws
        // NullPointerException before the call.
        entrada.addValue("dtSaldo"  ,new java.sql.Date(pDataLimite.getTime()), Types.TIMESTAMP);
        
        // An empty razaoSocial means no controller filter and is sent as SQL null. A null
        // razaoSocial takes the else branch and is also sent as null, but pControladorAcionario
        // itself must not be null.
        if ("".equals(pControladorAcionario.getRazaoSocial()))
        {
        	entrada.addValue("cd_controle_acionario"  , null);
        }
        else
        {
        	entrada.addValue("cd_controle_acionario"  , pControladorAcionario.getRazaoSocial());
        }
       
        // An empty or null classification likewise ends up as SQL null.
        if ("".equals(pClassificacaoTributaria))
        {
        	entrada.addValue("cd_compensacao_IR"  , null);
        }
        else
        {
        	entrada.addValue("cd_compensacao_IR"  , pClassificacaoTributaria);
        }
        
        entrada.addValue("parametrosAdicionais" , pXmlConsulta);
        
        List<Map<String, Object>> resultado = 
                this.obterResultado(criarChamadaProcedureLegado(PROC_SALDO_PERDAS).execute(entrada));
        
        for (Iterator<Map<String, Object>> rows = resultado.iterator(); rows.hasNext();) {
        	
        	Map<String, Object> linha = rows.next();
        	
        	RendimentoCompensar rendimento = new RendimentoCompensar();
        	
        	rendimento.setClassificacaoTributaria(String.valueOf(linha.get("DS_COMPENSACAO_IR")).trim());
        	
        	Pessoa pessoa = null;
        	
        	// IC_FJ_PESSOA must be present, or the equals calls throw NullPointerException. A
        	// value other than "F" or "J" leaves pessoa null, so the shareholder gets no person.
        	String indicadorPessoa = (String) linha.get("IC_FJ_PESSOA");
        	String nome = (String) linha.get("NM_COTISTA");

        	if(indicadorPessoa.equals("F")){
        		PessoaFisica pessoaFisica = new PessoaFisica();
        		pessoaFisica.setNome(nome);

        		// NO_CPF is expected as a BigDecimal. toPlainString avoids exponent notation, so
        		// 1.2345678901E+10 becomes "12345678901".
        		Cpf cpf = Cpf.valueOf(((BigDecimal)linha.get("NO_CPF")).toPlainString());
        		pessoaFisica.setCpf(cpf);

        		pessoa = pessoaFisica;
        		pessoa.setTipoPessoa(TipoPessoa.FISICA);

        	} else if(indicadorPessoa.equals("J")){
        		PessoaJuridica pessoaJuridica = new PessoaJuridica();
        		pessoaJuridica.setRazaoSocial(nome);

        		Cnpj cnpj = Cnpj.valueOf(((BigDecimal)linha.get("NO_CGC")).toPlainString());
        		pessoaJuridica.setCnpj(cnpj);

        		pessoa = pessoaJuridica;
        		pessoa.setTipoPessoa(TipoPessoa.JURIDICA);
        	}
        	
        	PessoaJuridica controleAcionario = new PessoaJuridica();
        	
        	// The controller code is stored in razaoSocial, matching listarControleAcionario. A
        	// null column throws NullPointerException at trim.
        	controleAcionario.setRazaoSocial(((String)linha.get("CD_CONTROLE_ACIONARIO")).trim());
        	controleAcionario.setTipoPessoa(TipoPessoa.JURIDICA);
        	
        	rendimento.setControladorAcionario(controleAcionario);
        	
        	Cotista cotista = new Cotista();
        	cotista.setIdCotistaExterno(((String)linha.get("CD_COTISTA")).trim());
        	cotista.setPessoa(pessoa);
        	
        	rendimento.setCotista(cotista);
        	
        	try {
        		// The field formatter is shared between threads, so parsing holds its lock. A text
        		// that does not begin with yyyy-MM-dd leaves the limit date null.
        		synchronized (this.dateFormat) {
        			rendimento.setDataLimite(this.dateFormat.parse(String.valueOf(linha.get("DT_LIMITE")).trim()));  
        		}
            } catch (ParseException e) {
            	rendimento.setDataLimite(null);
            }
        	
        	Fundo fundo = new Fundo();
            // Fund code and name are not trimmed, unlike the other columns, and a null column
            // becomes the text "null".
            fundo.setIdFundoExterno(String.valueOf(linha.get("CD_FUNDO")));
            fundo.setRazaoSocial(String.valueOf(linha.get("NM_FUNDO")));
            
            Administrador administrador = new Administrador();
            
            administrador.setCodigoAdministrador(String.valueOf(linha.get("CD_ADMINISTRADOR")).trim());
            administrador.setRazaoSocial(String.valueOf(linha.get("NM_ADMIN")).trim());
            
            fundo.setAdministrador(administrador);
            
            rendimento.setFundo(fundo);
            
            // VL_COMPENSAR goes through its text form; a null value throws NumberFormatException
            // and aborts the whole list.
            rendimento.setValor(new BigDecimal(String.valueOf(linha.get("VL_COMPENSAR")).trim()));
        	
        	listSaldoPerdasCotistaFundo.add(rendimento);
        }

        return listSaldoPerdasCotistaFundo;
    }

	@Override
	@SuppressWarnings("unchecked")
	public List<Administrador> listarControleAcionario() {
		
		List<Administrador> retorno = new ArrayList<Administrador>();
		
		MapSqlParameterSource entrada = new MapSqlParameterSource();
		
		 List<Map<String, Object>> resultado = 
	                this.obterResultado(criarChamadaProcedureLegado(PROC_CONTROLE_ACIONARIO).execute(entrada));
			
	        for (Iterator<Map<String, Object>> rows = resultado.iterator(); rows.hasNext();) {
	            Map<String, Object> linha = rows.next();

	            Administrador controleAcionario = new Administrador();
	            String tipoPessoa = String.valueOf(linha.get("IC_FJ_PESSOA")).trim();

	            Cnpj cnpj = new Cnpj();
	            // The comparison with TipoPessoa.JURIDICA's code ignores case. Any other value,
	            // including a missing column (read as "null"), is treated as an individual.
	            if(TipoPessoa.JURIDICA.getCodigo().equalsIgnoreCase(tipoPessoa)){
	                controleAcionario.setTipoPessoa(TipoPessoa.JURIDICA);
	                String strCnpj = String.valueOf(linha.get("NO_CGC")).trim();

	                // Without padding, the digits are split from the right. The last 2 are the
	                // check digits, the 4 before them the branch, and the rest the number. For
	                // example, "12345678000195" gives numero 12345678, filial 1 and controle 95. A
	                // value under 6 characters throws StringIndexOutOfBoundsException.
	                cnpj.setNumero(Integer.valueOf(strCnpj.substring(0,strCnpj.length()-6)));
	                cnpj.setFilial(Integer.valueOf(strCnpj.substring(strCnpj.length()-6,strCnpj.length()-2)));
	                cnpj.setControle(Integer.valueOf(strCnpj.substring(strCnpj.length()-2,strCnpj.length())));

	                controleAcionario.setCnpj(cnpj);

	            } else {
	                controleAcionario.setTipoPessoa(TipoPessoa.FISICA);
	                String strCnpj = String.valueOf(linha.get("NO_CPF")).trim();

	                // A CPF is also stored in a Cnpj bean, with branch 0. "12345678909" gives
	                // numero 123456789 and controle 9.
	                cnpj.setNumero(Integer.valueOf(strCnpj.substring(0,strCnpj.length()-2)));
	                cnpj.setFilial(0);
	                cnpj.setControle(Integer.valueOf(strCnpj.substring(strCnpj.length()-2,strCnpj.length())));
	                
	                controleAcionario.setCnpj(cnpj);
	            }

	            controleAcionario.setNomeFantasia(String.valueOf(linha.get("NM_CLIENTE")).trim());
	            
	            // razaoSocial receives the controlling-shareholder code, which is what
	            // obterSaldoPerdasCotistaFundo sends back as cd_controle_acionario.
	            controleAcionario.setRazaoSocial(String.valueOf(linha.get("CD_CONTROLE_ACIONARIO")).trim());

	            retorno.add(controleAcionario);
	        }
		
		return retorno;
	}

	@Override
	@SuppressWarnings("unchecked")
	public List<ClassificacaoTributaria> listarClassificacaoTributaria() {
		
		List<ClassificacaoTributaria> retorno = new ArrayList<ClassificacaoTributaria>();
		
		MapSqlParameterSource entrada = new MapSqlParameterSource();
		
		entrada.addValue("CD_COMPENSACAO_IR"  , null);
		
		List<Map<String, Object>> resultado = 
                this.obterResultado(criarChamadaProcedureLegado(PROC_CLASSIF_TRIBUTARIA).execute(entrada));
		
        for (Iterator<Map<String, Object>> rows = resultado.iterator(); rows.hasNext();) {
            Map<String, Object> linha = rows.next();

            ClassificacaoTributaria classificacaoTributaria = new ClassificacaoTributaria();
            
            // codigo holds CD_COMPENSACAO_IR and descricao holds the abbreviated description. This
            // is the same kind of code obterSaldoPerdasCotistaFundo sends through
            // cd_compensacao_IR.
            classificacaoTributaria.setCodigo(String.valueOf(linha.get("CD_COMPENSACAO_IR")).trim());

            classificacaoTributaria.setDescricao(String.valueOf(linha.get("DS_COMPENSACAO_IR_ABREV")).trim());

            retorno.add(classificacaoTributaria);
        }
		
		
		return retorno;
	}
	
	  @Override
	  @SuppressWarnings("unchecked")
		public List<Administrador> listarAdministradores(Perfil perfil) {
	    	
	        List<Administrador> retorno = new ArrayList<Administrador>();
	        
	        MapSqlParameterSource entrada = new MapSqlParameterSource();
	        entrada.addValue("cPrfilAcssoWebCtdia", perfil.getCodigo());
	        entrada.addValue("cEmprWebCtdia", null);

	        List<Map<String, Object>> resultado = 
	                this.obterResultado(criarChamadaProcedure(PROC_ADMINISTRADORES).execute(entrada));

	        for (Iterator<Map<String, Object>> rows = resultado.iterator(); rows.hasNext();) {

	            
	            Map<String, Object> linha = rows.next();

	            // Each row is mapped inside its own try. Any exception, such as a missing or
	            // non-numeric tax id, is logged with NM_CLIENTE and that row is skipped, while the
	            // rest of the list is still returned.
	            try{
	                Administrador administrador = new Administrador();
	                String tipoPessoa = String.valueOf(linha.get("IC_FJ_PESSOA")).trim();

	                Cnpj cnpj = new Cnpj();
	                if(TipoPessoa.JURIDICA.getCodigo().equalsIgnoreCase(tipoPessoa)){
	                    administrador.setTipoPessoa(TipoPessoa.JURIDICA);
	                    //CNPJ
	                    String strCnpj = StringUtils.leftPad(String.valueOf(linha.get("NO_CGC")).trim(), 14, '0');

	                    cnpj.setNumero(Integer.valueOf(strCnpj.substring(0,strCnpj.length()-6)));
	                    cnpj.setFilial(Integer.valueOf(strCnpj.substring(strCnpj.length()-6,strCnpj.length()-2)));
	                    cnpj.setControle(Integer.valueOf(strCnpj.substring(strCnpj.length()-2,strCnpj.length())));

	                    administrador.setCnpj(cnpj);

	                } else {
	                    administrador.setTipoPessoa(TipoPessoa.FISICA);
	                    //CPF
	                    String strCpf = StringUtils.leftPad(String.valueOf(linha.get("NO_CPF")).trim(), 11, '0');

	                    cnpj.setNumero(Integer.valueOf(strCpf.substring(0, strCpf.length() - 2)));
	                    cnpj.setFilial(0);
	                    cnpj.setControle(Integer.valueOf(strCpf.substring(strCpf.length() - 2,strCpf.length())));

	                    administrador.setCnpj(cnpj);
	                }

	                administrador.setCodigoAdministrador(String.valueOf(linha.get("CD_ADMINISTRADOR")).trim());

	                administrador.setNomeFantasia(String.valueOf(linha.get("NM_CLIENTE")).trim());
	                
	                // razaoSocial repeats CD_ADMINISTRADOR, the same value as codigoAdministrador.
	                administrador.setRazaoSocial(String.valueOf(linha.get("CD_ADMINISTRADOR")).trim());

	                retorno.add(administrador);
	            }catch (Exception e) {
	                // Pessoa juridica sem cnpj.
	                BradescoCommonServiceFactory.getLogManager().error(this, "Erro gerado pela falta de CNPJ do Cliente "+linha.get("NM_CLIENTE"), e);

	            }
	            
	        }

	        return retorno;
	    }

}
