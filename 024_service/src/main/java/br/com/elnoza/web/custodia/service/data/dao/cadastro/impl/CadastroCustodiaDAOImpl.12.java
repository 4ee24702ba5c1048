package br.com.elnoza.web.custodia.service.data.dao.cadastro.impl;

import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.ClienteComplemento;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.DadosComplementaresPessoa;
import br.com.elnoza.web.custodia.service.business.cadastro.bean.Documentacao;
import br.com.elnoza.web.custodia.service.business.cadastro.exception.CadastroCustodiaServiceException;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Banco;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.CEP;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cnpj;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Endereco;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.TipoEndereco;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.TipoPessoa;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cliente;
import br.com.elnoza.web.custodia.service.data.dao.SpringJDBCBase;
import br.com.elnoza.web.custodia.service.data.dao.cadastro.ICadastroCustodiaDAO;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;

/**
 * Data access for custody registration. Every method calls a stored procedure through the base
 * class and turns its rows into beans or return codes. Failures reach callers wrapped in
 * CadastroCustodiaServiceException.
 */
public class CadastroCustodiaDAOImpl extends SpringJDBCBase implements ICadastroCustodiaDAO {
		
	@Override
	@SuppressWarnings("unchecked")
	public List<Endereco> obterEnderecoCliente(String cdCliente) throws CadastroCustodiaServiceException {
		
		ArrayList<Endereco> retorno = new ArrayList<Endereco>();
		
		try {
			
			// A null cdCliente fails on trim() and is reported as
			// CadastroCustodiaServiceException.
			SqlParameterSource  entrada = new MapSqlParameterSource().addValue("CD_CLIENTE", cdCliente.trim());
			
			String descricao = " obterEnderecoCliente(String cdCliente)";
			
			logarTodosEnviosParametros(descricao, entrada, "webproprietaria.pSelEnderecoCliente01 ");
			
			List<Map<String, Object>> resultado = super.obterResultado( super.criarChamadaProcedureLegado(
			        											"webproprietaria.pSelEnderecoCliente01 ").execute(entrada));
			

			// Rows are read in the order the procedure returns them, and that order is kept in the
			// result.
			Iterator<Map<String, Object>> rows = resultado.iterator();

			while (rows.hasNext ()) {
				Map<String, Object> linha = rows.next ();
			
				Endereco endereco = new Endereco ();
				
				String strCep = (String) linha.get ("NR_CEP");
				
				String strNome = (String) linha.get ("DS_LOGRADOURO");
				
				// A CEP is attached only when the code is non-empty, not the all-zero placeholder,
				// and the street name is present. Otherwise the address has no CEP object.
				if (strCep != null 
				        && !"".equals (strCep)
				        && ! ("00000000".equals (strCep))
				        && strNome != null
				        && !"".equals (strNome)) {
				    
					CEP cep = new CEP ();
					
					// Long.valueOf throws NumberFormatException on non-digit text, and the catch
					// below wraps it. A CEP such as "01310100" is stored as 1310100, so its
					// leading zero is not kept.
					cep.setCep (Long.valueOf (strCep));
					
					endereco.setCep (cep);
				}
				
				endereco.setNome (strNome);
				
				endereco.setBairro ((String) linha.get ("NM_BAIRRO"));
				endereco.setCidade ((String) linha.get ("NM_CIDADE"));
				endereco.setEstado ((String) linha.get ("SG_UF"));
				endereco.setEstrangeiro ((String) linha.get ("IC_SN_ESTRANGEIRO"));
				
				// A null IC_SN_ESTRANGEIRO throws NullPointerException here and fails the whole
				// call. Only "N" forces the country to BRASIL; any other flag takes DS_PAIS from
				// the row.
				if (endereco.getEstrangeiro ().equals("N")) {
				    endereco.setPais ("BRASIL");
				}
				else {
				    endereco.setPais ((String) linha.get ("DS_PAIS"));
				}
				
				endereco.setTelefoneNumero ((String) linha.get ("NR_TELEFONE"));
				endereco.setFaxNumero ((String) linha.get ("NR_FAX"));
				endereco.setEmail ((String) linha.get ("DS_EMAIL"));
				
				endereco.setEstadoEstrangeiro ((String) linha.get ("DS_ESTADO_ESTRANGEIRO"));
				endereco.setZipCode ((String) linha.get ("DS_ZIP_CODE"));
				
				String strTipoEndereco = (String) linha.get ("CD_TIPO_ENDERECO");
				
				// Addresses with an unknown type code are not returned
				if ("C".equals (strTipoEndereco)) {
					
				    endereco.setTipoEndereco (TipoEndereco.COMERCIAL);
				    retorno.add (endereco);
				}
				else if ("1".equals (strTipoEndereco)) {
				    
					endereco.setTipoEndereco (TipoEndereco.AUXILIAR_1);
					retorno.add (endereco);
				}
				else if ("P".equals (strTipoEndereco)) {
				    
					endereco.setTipoEndereco (TipoEndereco.CORRESPONDENCIA);
					retorno.add (endereco);
				}
				else if ("R".equals (strTipoEndereco)) {
				    
					endereco.setTipoEndereco (TipoEndereco.RESIDENCIAL);
					retorno.add (endereco);
				}
			}
			
			return retorno;
		}
		catch(CadastroCustodiaServiceException e) {
			throw new CadastroCustodiaServiceException(e);
		}
		catch(Exception e) {
		    throw new CadastroCustodiaServiceException(e);
        }
	}
	
	@SuppressWarnings("unchecked")
    @Override
    public List<Map<String, Object>> consultarRepresentanteProcurador
    (String cdCliente) throws CadastroCustodiaServiceException {

        List<Map<String, Object>> retorno = new ArrayList<Map<String, Object>>();
      
        try {
          
        	SqlParameterSource entrada = new MapSqlParameterSource().addValue("CD_CLIENTE", cdCliente.trim());
        	
        	String descricao = " consultarRepresentanteProcurador(String cdCliente)";
        	
        	logarTodosEnviosParametros(descricao, entrada, "webproprietaria.pSelClienteComplemento01 ");
        	
            retorno = super.obterResultado( super.criarChamadaProcedureLegado("webproprietaria.pSelClienteComplemento01 ").execute(entrada));
            
            return retorno;
        }
        catch (CadastroCustodiaServiceException e) {
            
        	throw new CadastroCustodiaServiceException(e);
        }
        catch (Exception e)     {
            throw new CadastroCustodiaServiceException(e);
        }    
    }
	
    @Override
    public Object cadastrarComplementoCliente(ClienteComplemento clienteComplemento) throws CadastroCustodiaServiceException{
    
        // Stays -1 unless the procedure returns a row carrying RETORNO.
        Integer retorno = -1;
        
        MapSqlParameterSource entrada  = new MapSqlParameterSource();
        
        entrada.addValue("CD_CLIENTE", clienteComplemento.getCodigoCliente());
        entrada.addValue("CD_COMPLEMENTO", clienteComplemento.getTipoComplemento().getCodigo());
        entrada.addValue("NR_RG_COMPL", null);
        entrada.addValue("NM_COMPLEMENTO", clienteComplemento.getNome());

        entrada.addValue("NM_ABREVIADO_COMPL", null);
        entrada.addValue("DS_RG_EMISSOR_COMPL", null);
        entrada.addValue("DT_RG_EMISSAO_COMPL", null);
        entrada.addValue("NO_CVM_COMPL", null);
        entrada.addValue("IC_SN_BRASILEIRO", "S");
        entrada.addValue("DT_NASCIMENTO_COMPL", null);
        entrada.addValue("DS_NATURALIDADE_COMPL", null);
        entrada.addValue("NR_CONTATO_COMPL", null);
        entrada.addValue("DS_NACIONALIDADE_COMPL", null);
        entrada.addValue("DS_PROFISSAO_COMPL", null);
        entrada.addValue("DS_OCUPACAO_COMPL", null);
        entrada.addValue("NM_FILIACAO_PAI_COMPL", null);
        entrada.addValue("NM_FILIACAO_MAE_COMPL", null);
        entrada.addValue("ID_ESCOLARIDADE", 0);
        
        // More than 11 digits means a CNPJ (legal entity); otherwise a CPF
        if (clienteComplemento.getCpfCnpjMf() != null && clienteComplemento.getCpfCnpjMf().length() > 11) {

            entrada.addValue("IC_FJ_PESSOA", TipoPessoa.JURIDICA.getCodigo());
            entrada.addValue("NO_CGC_COMPL", clienteComplemento.getCpfCnpjMf());
            entrada.addValue("NO_CPF_COMPL", null);
        }
        else {
	
            entrada.addValue("IC_FJ_PESSOA", TipoPessoa.FISICA.getCodigo());
            entrada.addValue("NO_CGC_COMPL", null);
            
            // A value of one character or less, including an empty string, is sent as a null CPF.
            if (clienteComplemento.getCpfCnpjMf() != null && clienteComplemento.getCpfCnpjMf().length() > 1) {
                
            	entrada.addValue("NO_CPF_COMPL", clienteComplemento.getCpfCnpjMf());
            }
            else {
                
            	entrada.addValue("NO_CPF_COMPL", null);
            }
        }
        
        entrada.addValue("DS_DOMICILIO", null);
        entrada.addValue("NO_INSCRICAO_ESTADUAL", null);
        entrada.addValue("NO_INSCRICAO_MUNICIPAL", null);
        entrada.addValue("CD_ISIN", null);
        entrada.addValue("DS_EMAIL", null);
        entrada.addValue("DS_SETOR", null);

        try {
        	
        	String descricao = " cadastrarComplementoCliente(ClienteComplemento clienteComplemento)";
        	
        	logarTodosEnviosParametros(descricao, entrada, "webproprietaria.pInsCOT_CLIENTE_COMPLEMENTO01");

            List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedureLegado(
            													"webproprietaria.pInsCOT_CLIENTE_COMPLEMENTO01").execute(entrada));

            Iterator<Map<String, Object>> rows = resultado.iterator();

            if (rows.hasNext()) {
                
              Map<String, Object> linha = rows.next();
              
              // If RETORNO is missing, the comparison below fails on unboxing and is wrapped by
              // the catch.
              retorno = (Integer) linha.get("RETORNO");
              
              // A negative code turns MSG into the exception text. The outer catch then wraps that
              // exception again, so the text sits in the cause.
              if (retorno < 0) {
                  throw new CadastroCustodiaServiceException((String) linha.get("MSG"));
              }
            }
            
            // When the procedure returns no rows, -1 is returned without an exception.
            return retorno;
        }
        
        catch (Exception e) {
            
            throw new CadastroCustodiaServiceException(e);
        }
    }
    
    @Override
    public Integer alterarRepresentante (ClienteComplemento clienteComplemento) 
    											throws CadastroCustodiaServiceException {
        
        // Stays -1 unless the procedure returns a row carrying RETORNO.
        Integer retorno = -1;
        
        MapSqlParameterSource entrada  = new MapSqlParameterSource();

        entrada.addValue("CD_CLIENTE", clienteComplemento.getCodigoCliente());
        entrada.addValue("CD_COMPLEMENTO", clienteComplemento.getTipoComplemento().getCodigo());
        // Unlike the insert, the update names the existing complement row by ID_COMPLEMENTO.
        entrada.addValue("ID_COMPLEMENTO", clienteComplemento.getIdComplemento());
        entrada.addValue("NR_RG_COMPL", null);
        entrada.addValue("NM_COMPLEMENTO", clienteComplemento.getNome());
        
        entrada.addValue("NM_ABREVIADO_COMPL", null);
        entrada.addValue("DS_RG_EMISSOR_COMPL", null);
        entrada.addValue("DT_RG_EMISSAO_COMPL", null);
        entrada.addValue("NO_CVM_COMPL", null);
        entrada.addValue("IC_SN_BRASILEIRO", "S");
        entrada.addValue("DT_NASCIMENTO_COMPL", null);
        entrada.addValue("DS_NATURALIDADE_COMPL", null);
        entrada.addValue("NR_CONTATO_COMPL", null);
        entrada.addValue("DS_NACIONALIDADE_COMPL", null);
        entrada.addValue("DS_PROFISSAO_COMPL", null);
        entrada.addValue("DS_OCUPACAO_COMPL", null);
        entrada.addValue("NM_FILIACAO_PAI_COMPL", null);
        entrada.addValue("NM_FILIACAO_MAE_COMPL", null);
        entrada.addValue("ID_ESCOLARIDADE", 0);

        // More than 11 digits means a CNPJ (legal entity); otherwise a CPF
        if (clienteComplemento.getCpfCnpjMf() != null && clienteComplemento.getCpfCnpjMf().length() > 11) {
            
        	entrada.addValue("IC_FJ_PESSOA", TipoPessoa.JURIDICA.getCodigo());
            
        	entrada.addValue("NO_CGC_COMPL", clienteComplemento.getCpfCnpjMf());
            entrada.addValue("NO_CPF_COMPL", null);
        }
        else {
            
        	entrada.addValue("IC_FJ_PESSOA", TipoPessoa.FISICA.getCodigo());
            
        	entrada.addValue("NO_CGC_COMPL", null);
            
        	// A value of one character or less is sent as a null CPF.
        	if (clienteComplemento.getCpfCnpjMf() != null && clienteComplemento.getCpfCnpjMf().length() > 1) {
                
            	entrada.addValue("NO_CPF_COMPL", clienteComplemento.getCpfCnpjMf());
            }
            else {
                
            	entrada.addValue("NO_CPF_COMPL", null);
            }
        }
        
        entrada.addValue("DS_DOMICILIO", null);
        entrada.addValue("NO_INSCRICAO_ESTADUAL", null);
        entrada.addValue("NO_INSCRICAO_MUNICIPAL", null);
        entrada.addValue("CD_ISIN", null);
        entrada.addValue("DS_EMAIL", null);
        entrada.addValue("DS_SETOR", null);
      
        try {
          
        	String descricao = " alterarRepresentante(ClienteComplemento clienteComplemento)";
        	
        	logarTodosEnviosParametros(descricao, entrada, "webproprietaria.pUpdCOT_CLIENTE_COMPLEMENTO01");
          
            List<Map<String, Object>> resultado = super.obterResultado( super.criarChamadaProcedureLegado(
            													"webproprietaria.pUpdCOT_CLIENTE_COMPLEMENTO01").execute(entrada));

            Iterator<Map<String,Object>> rows = resultado.iterator();

            if (rows.hasNext()) {
              
                Map<String,Object> linha = rows.next();                
                
                retorno = (Integer)linha.get("RETORNO");
                
                if (retorno < 0) {
                    throw new CadastroCustodiaServiceException((String)linha.get("MSG"));
                }
            }
        }
        catch(Exception e)     {
            
        	new CadastroCustodiaServiceException(e);
        }
        
        // Returns -1 when the procedure returned no rows.
        return retorno;
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public void cadastrarAdministrador(String codCliente, Cnpj cnpj) throws CadastroCustodiaServiceException{
        
        try {
            
        	// A null cnpj fails here and is reported as CadastroCustodiaServiceException.
        	SqlParameterSource  entrada = new MapSqlParameterSource()
                .addValue("CD_CLIENTE", codCliente)
                .addValue("CD_ADMINISTRADOR", cnpj.getCnpjSemFormatacao());
        	
        	String descricao = " cadastrarAdministrador(Cnpj cnpj)";
        	
        	logarTodosEnviosParametros(descricao, entrada, "webproprietaria.pInsCot_Administrador01");
        	
            // The result rows are fetched but not inspected, so a return code from the procedure
            // does not reach the caller.
            super.obterResultado(super.criarChamadaProcedureLegado("webproprietaria.pInsCot_Administrador01").execute(entrada));
        }
        catch(Exception e)     {
            
        	throw new CadastroCustodiaServiceException(e);
        }
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public Integer excluirAdministrador(String cdAdministrador) throws CadastroCustodiaServiceException {
        
        Integer retorno = -1;        
        
        String mensagem = null;
       
        try {
          
        	SqlParameterSource  entrada = new MapSqlParameterSource().addValue("CD_ADMINISTRADOR", cdAdministrador);
        	
        	String descricao = " excluirAdministrador(String cdAdministrador)";
        	
        	logarTodosEnviosParametros(descricao, entrada, "webproprietaria.pDelCot_Administrador01");
        	
        	List<Map<String,Object>> linhas = super.obterResultado(super.criarChamadaProcedureLegado(
        														"webproprietaria.pDelCot_Administrador01").execute(entrada));
       
			// If several rows come back, the RETORNO of the last one wins. With no rows the method
			// returns -1.
			for (Map<String,Object> linha : linhas) {
		            
				retorno = (Integer)linha.get("RETORNO");
			}
            
            return retorno;
        }
        catch (CadastroCustodiaServiceException e) {
            
        	// mensagem is never assigned, so the wrapped exception carries a null message and only
        	// the cause.
        	throw new CadastroCustodiaServiceException(mensagem, e);
        }
        catch (Exception e)     {
            
        	throw new CadastroCustodiaServiceException(mensagem, e);
        }
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public Integer excluirRepresentante(String cdCliente, String cdComplemento, int idComplemento) throws CadastroCustodiaServiceException {
        
        Integer retorno = -1;
        
        String mensagem = null;
        
        try {
          
        	SqlParameterSource  entrada = new MapSqlParameterSource()
                					.addValue("CD_CLIENTE", cdCliente)
                					.addValue("CD_COMPLEMENTO",  cdComplemento)
                					.addValue("ID_COMPLEMENTO", idComplemento);
        	
        	String descricao = " excluirRepresentante(String cdCliente, String cdComplemento, int idComplemento)";
        	
        	logarTodosEnviosParametros(descricao, entrada, "webproprietaria.pDelCOT_CLIENTE_COMPLEMENTO01");
        	
        	List<Map<String,Object>> linhas = super.obterResultado (super.criarChamadaProcedureLegado(
        											"webproprietaria.pDelCOT_CLIENTE_COMPLEMENTO01").execute(entrada));
       
			// If several rows come back, the RETORNO of the last one wins. With no rows the method
			// returns -1.
			for (Map<String,Object> linha : linhas) {
		            
				retorno = (Integer)linha.get("RETORNO");
			}
            
            return retorno;
        }
        catch (CadastroCustodiaServiceException e) {
            
        	throw new CadastroCustodiaServiceException(mensagem, e);
        }
        catch (Exception e)     {
            
        	throw new CadastroCustodiaServiceException(mensagem, e);
        }
    }

	@SuppressWarnings("unchecked")
    @Override
    public List<Documentacao> obterDocumentacaoCliente(Cliente pCliente) {
	 
		String mensagem = null;
		
	    List<Documentacao> listDocumentacao = new ArrayList<Documentacao>();
	    
	    try {
	      
	    	// A null pCliente fails here and is reported through the catch.
	    	SqlParameterSource  entrada = new MapSqlParameterSource().addValue("CD_CLIENTE", pCliente.getIdClienteExterno());
	    	
	    	String descricao = " obterDocumentacaoCliente(Cliente pCliente) ";
	    	
	    	logarTodosEnviosParametros(descricao, entrada, "webproprietaria.pSelDocumentosCliente01");
	    	
	    	List<Map<String,Object>> linhas = super.obterResultado(super.criarChamadaProcedureLegado("webproprietaria.pSelDocumentosCliente01").execute(entrada));

			// Callers never receive an empty list. With no documents they get one entry with a
			// null code and dates and an empty description.
			if (linhas.size() > 0) {
	           
			    for (Map<String,Object> linha : linhas) {
	                
			        Documentacao documentacao = new Documentacao();
	                
			        documentacao.setCodigo((Integer)linha.get("ID_DOCUMENTO"));
	                documentacao.setDescricao((String)linha.get("DS_DOCUMENTO"));
	                documentacao.setEntrega((Date)linha.get("DT_ENTREGA"));
	                documentacao.setValidade((Date)linha.get("DT_VALIDADE"));
	                
	                listDocumentacao.add(documentacao);
				}
			}
			else {
	              // No documents: return a single empty entry
	              Documentacao documentacao = new Documentacao();
	              
	              documentacao.setCodigo(null);
	              documentacao.setDescricao("");
	              documentacao.setEntrega(null);
	              documentacao.setValidade(null);
	              
	              listDocumentacao.add(documentacao);
	        }
	        
	        return listDocumentacao;
	    }
	    catch(CadastroCustodiaServiceException e) {
	        
	    	throw new CadastroCustodiaServiceException(mensagem, e);
	    }
	    catch(Exception e) {
	    
	    	throw new CadastroCustodiaServiceException(mensagem, e);
	    }
	} 
	
    @SuppressWarnings("unchecked")
    @Override
    public List<Banco> obterBancos() throws CadastroCustodiaServiceException {
        
    	List<Banco> retorno = new ArrayList<Banco>();
      
    	try {
    	
    		// This procedure takes no parameters, so nothing is logged before the call.
    		List<Map<String, Object>> resultado = super.obterResultado ( 
    				super.criarChamadaProcedureLegado("webproprietaria.pSelCOT_BANCO01").execute());

            Iterator<Map<String, Object>> rows = resultado.iterator();

            while (rows.hasNext ()) {
            	
                Map<String, Object> linha = rows.next ();
                
                Banco banco = new Banco();
                
                // A null ID_BANCO leaves the bank number null, since the cast does not unbox.
                banco.setNumero((Integer) linha.get("ID_BANCO"));
                // String.valueOf turns a null NM_BANCO into the text "null" rather than failing.
                banco.setNome(String.valueOf((linha.get("NM_BANCO"))).trim());
            
                retorno.add(banco);
            }
            
            return retorno;
        }
        catch (CadastroCustodiaServiceException e) {
            
        	throw new CadastroCustodiaServiceException(e);
        }
        catch (Exception e) {
            
        	throw new CadastroCustodiaServiceException(e);
        }
    }
    
    @Override
	public void incluirDadosComplementares(DadosComplementaresPessoa dadosComplementares)
													throws CadastroCustodiaServiceException{
    	MapSqlParameterSource entrada = new MapSqlParameterSource();
        // CNPJ takes precedence when both are set. If neither is set, the three identity
        // parameters are not added at all.
        if (dadosComplementares.getCnpj() != null) {
            entrada.addValue("nCnpjCpfPssoa", dadosComplementares.getCnpj().getNumero());
            entrada.addValue("nFlialCnpjPssoa", dadosComplementares.getCnpj().getFilial());
            entrada.addValue("nCtrlCnpjCpfPssoa", dadosComplementares.getCnpj().getControle());
        } 
        else if (dadosComplementares.getCpf() != null) {
            entrada.addValue("nCnpjCpfPssoa", dadosComplementares.getCpf().getNumero());
            // A CPF has no branch part, so the branch parameter is fixed at 0.
            entrada.addValue("nFlialCnpjPssoa", 0);
            entrada.addValue("nCtrlCnpjCpfPssoa", dadosComplementares.getCpf().getControle());
        }
        // A null tipoCadastro fails here, before the try, and propagates unwrapped.
        entrada.addValue("cTpoComplCadPssoa", dadosComplementares.getTipoCadastro().getCodigo());
        entrada.addValue("cPssoaSistExter", dadosComplementares.getcPssoaSistExter());
        entrada.addValue("cPssoaPapelSistExter", dadosComplementares.getcPssoaPapelSistExter());
        entrada.addValue("wDadosCompl", dadosComplementares.getDadosXml());
		
        try {
        	String descricao = " incluirDadosComplementares(DadosComplementaresPessoa dadosComplementares)";

    		logarTodosEnviosParametros(descricao, entrada, "cadastro.pMltAtualizaDadosComplementaresPessoa01 ");

    		List<Map<String, Object>> resultado = super.obterResultado(
    				super.criarChamadaProcedureNegocio(
    						"cadastro.pMltAtualizaDadosComplementaresPessoa01 ").execute(entrada));

    		Iterator<Map<String, Object>> rows = resultado.iterator();

    		if (rows.hasNext()) {

    			Map<String, Object> linha = rows.next();
    			// Unboxing into int means a missing RETORNO throws NullPointerException, which the
    			// generic catch logs and wraps.
    			int retorno = (Integer) linha.get("RETORNO");
    			
    			if (retorno < 0) {
    				// A negative code is logged at info with MSG before the throw. The catch below
    				// then logs it again as an error and wraps it.
    				String msg = ((String) linha.get("MSG")).toString();
    				BradescoCommonServiceFactory.
    					getLogManager().info(this, msg);
    				throw new CadastroCustodiaServiceException(msg);
    			}
    		}
		} catch (CadastroCustodiaServiceException e) {
			BradescoCommonServiceFactory.
				getLogManager().error(this, e);
			throw new CadastroCustodiaServiceException(e);
		}
		catch(Exception e) {
			BradescoCommonServiceFactory.
				getLogManager().error(this, e);
		    throw new CadastroCustodiaServiceException(e);
        }
	}
    
}
