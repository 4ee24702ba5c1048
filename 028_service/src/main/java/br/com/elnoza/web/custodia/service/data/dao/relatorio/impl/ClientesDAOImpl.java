/*
 * Reads client data from three legacy stored procedures and maps each result row, a map from
 * column name to value, into Cliente objects. Each Cliente gets a PessoaFisica or PessoaJuridica
 * chosen by the IC_FJ_PESSOA column. obterListaCliente lists the clients of the companies passed
 * as XML. The name and CNPJ lookups share a private helper that builds the procedure's nome, cpf
 * and cnpj parameters, while the lookup by an existing Cliente fills that same object with
 * address, co-holder and nationality data. Procedure calls and result extraction come from
 * SpringJDBCBase.
 */
package br.com.elnoza.web.custodia.service.data.dao.relatorio.impl;

import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.CEP;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cnpj;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cpf;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Endereco;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Pessoa;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.PessoaFisica;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.TipoPessoa;
import br.com.elnoza.web.custodia.service.business.empresa.bean.PessoaJuridica;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cliente;
import br.com.elnoza.web.custodia.service.business.fundos.bean.CoTitular;
import br.com.elnoza.web.custodia.service.data.dao.SpringJDBCBase;
import br.com.elnoza.web.custodia.service.data.dao.relatorio.IClientesDAO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;

public class ClientesDAOImpl extends SpringJDBCBase implements IClientesDAO {

    /** Constante PROC_CONSULTAR_CLIENTES. */
    private static final String PROC_CONSULTAR_CLIENTES = "webproprietaria.pSelListaClienteEmpresa01";

    /** Constante PROC_DETALHE_CLIENTE. */
    private static final String PROC_DETALHE_CLIENTE = "webproprietaria.pSelDetalheCliente01";

    /** Constante PROC_DETALHE_CLIENTE_02. */
    private static final String PROC_DETALHE_CLIENTE_02 = "webproprietaria.pSelDetalheCliente02";

    /**
     * {@inheritDoc}
     */
    @Override
    public List<Cliente> obterListaCliente(String xmlEmpresas) {

        List<Cliente> listClientes = new ArrayList<Cliente>();
        MapSqlParameterSource entrada = new MapSqlParameterSource();
        // The company filter travels as one XML string under the Empresas parameter.
        entrada.addValue("Empresas", xmlEmpresas);

        List<Map<String, Object>> resultado = this.obterResultado(this.criarChamadaProcedureLegado(PROC_CONSULTAR_CLIENTES)
                .execute(entrada));

        for (Map<String, Object> linha : resultado) {
            Cliente cliente = new Cliente();
            Pessoa pessoa = null;

            try {

                // Only "F" and "J" are mapped; any other value, including null, leaves pessoa
                // null, and the client is still added without one.
                String indicadorPessoa = (String) linha.get("IC_FJ_PESSOA");
                String nome = (String) linha.get("NM_CLIENTE");

                if ("F".equals(indicadorPessoa)) {
                    PessoaFisica pessoaFisica = new PessoaFisica();
                    pessoa = pessoaFisica;
                    pessoa.setTipoPessoa(TipoPessoa.FISICA);

                    pessoaFisica.setNome(nome);
                    if (linha.get("NO_CPF") != null) {
                        // toPlainString keeps the number in plain digits, never in exponent form,
                        // before Cpf.valueOf reads it.
                        Cpf cpf = Cpf.valueOf(((BigDecimal) linha.get("NO_CPF")).toPlainString());
                        pessoaFisica.setCpf(cpf);
                    }
                } else if ("J".equals(indicadorPessoa)) {
                    PessoaJuridica pessoaJuridica = new PessoaJuridica();
                    pessoa = pessoaJuridica;
                    pessoa.setTipoPessoa(TipoPessoa.JURIDICA);

                    pessoaJuridica.setRazaoSocial(nome);
                    if (linha.get("NO_CGC") != null) {
                        Cnpj cnpj = Cnpj.valueOf(((BigDecimal) linha.get("NO_CGC")).toPlainString());
                        pessoaJuridica.setCnpj(cnpj);
                    }
                }
                
                // Optional columns are copied only when present, so a null keeps whatever default
                // the Cliente already has.
                if(linha.get("IC_SN_BRASILEIRO") != null) {
	                cliente.setBrasileiro("S".equalsIgnoreCase((String) linha.get("IC_SN_BRASILEIRO")));
                }
                
                if(linha.get("NO_CVM") != null) {
                    cliente.setCvm(String.valueOf(linha.get("NO_CVM")));
                }
                
                if(linha.get("NM_ABREVIADO") != null) {
                    cliente.setNomeAbreviado((String) linha.get("NM_ABREVIADO"));
                }

                // This query reads the lower-case key cd_cliente; a missing value throws inside
                // the try and drops the row.
                cliente.setIdClienteExterno(((String) linha.get("cd_cliente")).trim());
                cliente.setPessoa(pessoa);

                listClientes.add(cliente);
            } catch (Exception e) {
                // An exception while mapping one row is logged and only that row is skipped, so
                // the list may hold fewer clients than the procedure returned.
                BradescoCommonServiceFactory.getLogManager().error(this, e);
            }
        }

        return listClientes;
    }


    @Override
    public Cliente obterDetalheCliente(Cnpj cnpj) {

        // Returns the first client found for the CNPJ, or null when the procedure returns no rows.
        Cliente retorno = null;
        List<Cliente> listaClientes = obterDetalheClientePorNomeCnpj(null, cnpj);

        if (listaClientes.size() > 0) {
            retorno = listaClientes.get(0);
        }

        return retorno;
    }

    @Override
    public List<Cliente> obterDetalheCliente(String nome) {
        // Searches by name only; the helper then sends null for cpf and cnpj.
        return obterDetalheClientePorNomeCnpj(nome, null);
    }

    /**
     * Fills and returns the same Cliente passed in, looked up by its external id; with no rows it
     * comes back unchanged. Each row overwrites the fields it carries, so the result reflects the
     * row whose CD_TIPO_ENDERECO is "P", or the last row when there is none.
     */
    @Override
    public Cliente obterDetalheCliente(Cliente cliente) {

        SqlParameterSource entrada = new MapSqlParameterSource().addValue("cd_cliente", cliente.getIdClienteExterno());

        List<Map<String, Object>> resultado = this.obterResultado(this.criarChamadaProcedureLegado(PROC_DETALHE_CLIENTE)
                .execute(entrada));

        for (Iterator<Map<String, Object>> rows = resultado.iterator(); rows.hasNext();) {

            Map<String, Object> linha = rows.next();
            cliente.setIdClienteExterno(String.valueOf(linha.get("CD_CLIENTE")).trim());

            // String.valueOf turns a null indicator into the text "null", which matches neither
            // person type, so the Pessoa already on the Cliente is kept.
            String tipoPessoa = String.valueOf(linha.get("IC_FJ_PESSOA")).trim();
            // A fresh list is built for each row, so the Pessoa set below ends with exactly one
            // address, the one from this row.
            List<Endereco> listEndereco = new ArrayList<Endereco>();
            Endereco endereco = new Endereco();

            // The co-holder is replaced only when this row names one; otherwise the one from an
            // earlier row or from the caller stays.
            if (linha.get("CO_TITULAR_NM") != null) {
                CoTitular coTitular = new CoTitular();
                coTitular.setNome((String) linha.get("CO_TITULAR_NM"));
                
                cliente.setCoTitular(coTitular);
            }

            if (linha.get("DS_LOGRADOURO") != null) {
                endereco.setNome(String.valueOf(linha.get("DS_LOGRADOURO")).trim());
            }

            if (linha.get("NM_CIDADE") != null) {
                endereco.setCidade(String.valueOf(linha.get("NM_CIDADE")).trim());
            }

            if (linha.get("SG_UF") != null) {
                endereco.setEstado(String.valueOf(linha.get("SG_UF")).trim());
            }

            if (linha.get("NM_BAIRRO") != null) {
                endereco.setBairro(String.valueOf(linha.get("NM_BAIRRO")).trim());
            }

            if (linha.get("IC_SN_BRASILEIRO") != null) {
                cliente.setBrasileiro("S".equalsIgnoreCase((String) linha.get("IC_SN_BRASILEIRO")));
            }

            if (linha.get("NO_CVM") != null) {
                cliente.setCvm(String.valueOf(linha.get("NO_CVM")));
            }
            if (linha.get("NM_ABREVIADO") != null) {
                cliente.setNomeAbreviado((String) linha.get("NM_ABREVIADO"));
            }

            // A missing or unparseable postal code becomes an empty CEP, so the address always has
            // one. On a parse failure the raw value is logged at info level.
            try {
                if (linha.get("NR_CEP") != null) {
                    endereco.setCep(CEP.valueOf(String.valueOf(linha.get("NR_CEP")).trim()));
                } else {
                    endereco.setCep(new CEP());
                }
            } catch (Exception e) {
                endereco.setCep(new CEP());
                BradescoCommonServiceFactory.getLogManager().info(this, String.valueOf(linha.get("NR_CEP")));
            }

            listEndereco.add(endereco);

            // The trimmed column value is compared with the code of each TipoPessoa constant.
            if (tipoPessoa.equals(TipoPessoa.FISICA.getCodigo())) {

                BigDecimal cpfBase = (BigDecimal) linha.get("NO_CPF");
                PessoaFisica fisica = new PessoaFisica();
                fisica.setTipoPessoa(TipoPessoa.FISICA);
                fisica.setNome(String.valueOf(linha.get("NM_CLIENTE")));
                // A null NO_CPF leaves the CPF unset, as in the list query.
                if (cpfBase != null) {
                    fisica.setCpf(Cpf.valueOf(cpfBase.toString()));
                }
                fisica.setListaEnderecos(listEndereco);

                cliente.setPessoa(fisica);

            } else if (tipoPessoa.equals(TipoPessoa.JURIDICA.getCodigo())) {

                BigDecimal cnpjBase = (BigDecimal) linha.get("NO_CGC");
                PessoaJuridica pessoaJuridica = new PessoaJuridica();
                pessoaJuridica.setTipoPessoa(TipoPessoa.JURIDICA);
                pessoaJuridica.setRazaoSocial(String.valueOf(linha.get("NM_CLIENTE")));
                pessoaJuridica.setCnpj(Cnpj.valueOf(cnpjBase.toString()));
                pessoaJuridica.setListaEnderecos(listEndereco);

                cliente.setPessoa(pessoaJuridica);
            }

            // Para ao encontrar o endereço do tipo "P"
            if ("P".equalsIgnoreCase((String) linha.get("CD_TIPO_ENDERECO"))) {
                // Breaking here keeps this row's values on the Cliente; later rows would otherwise
                // overwrite them.
                break;
            }

        }
            
        return cliente;
    }

    /**
     * Obter detalhe do cliente por nome ou cnpj.
     * 
     * @param nome
     *            the nome
     * @param cnpj
     *            the cnpj
     * @return the list
     */
    private List<Cliente> obterDetalheClientePorNomeCnpj(String nome, Cnpj cnpj) {

        // At most one search key is sent: nome is used when given, otherwise the CNPJ. When both
        // are null, no parameter is added at all.
        List<Cliente> listClientes = new ArrayList<Cliente>();
        MapSqlParameterSource entrada = new MapSqlParameterSource();

        if (nome != null) {
            entrada.addValue("nome", nome);
            entrada.addValue("cpf", null);
            entrada.addValue("cnpj", null);
        } else if (cnpj != null) {
            // A branch of zero marks the value as a CPF. The base number and check digits are
            // joined as text, so numero 123456789 and controle 12 give "12345678912", which is
            // sent as cpf.
            if (cnpj.getFilial() == 0) {
                entrada.addValue("cpf", cnpj.getNumero().toString() + cnpj.getControle().toString());
                entrada.addValue("nome", null);
                entrada.addValue("cnpj", null);
            } else {
                // With a non-zero branch, the full CNPJ without formatting goes as cnpj.
                entrada.addValue("cnpj", cnpj.getCnpjSemFormatacao());
                entrada.addValue("nome", null);
                entrada.addValue("cpf", null);
            }
        }

        List<Map<String, Object>> resultado = this.obterResultado(this.criarChamadaProcedureLegado(PROC_DETALHE_CLIENTE_02)
                .execute(entrada));

        for (Iterator<Map<String, Object>> rows = resultado.iterator(); rows.hasNext();) {
            // Each row becomes a separate Cliente holding only the id, short name and Pessoa; no
            // address, nationality or CVM column is read here.
            Cliente cliente = new Cliente();
            Map<String, Object> linha = rows.next();

            cliente.setIdClienteExterno(String.valueOf(linha.get("CD_CLIENTE")).trim());

            String tipoPessoa = String.valueOf(linha.get("IC_FJ_PESSOA")).trim();

            if (linha.get("NM_ABREVIADO") != null) {
                cliente.setNomeAbreviado((String) linha.get("NM_ABREVIADO"));
            }

            if (tipoPessoa.equals(TipoPessoa.FISICA.getCodigo())) {

                BigDecimal cpfBase = (BigDecimal) linha.get("NO_CPF");
                PessoaFisica fisica = new PessoaFisica();
                fisica.setTipoPessoa(TipoPessoa.FISICA);
                fisica.setNome(String.valueOf(linha.get("NM_CLIENTE")));
                if (cpfBase != null) {
                    fisica.setCpf(Cpf.valueOf(cpfBase.toString()));
                }

                cliente.setPessoa(fisica);

            } else if (tipoPessoa.equals(TipoPessoa.JURIDICA.getCodigo())) {

                BigDecimal cnpjBase = (BigDecimal) linha.get("NO_CGC");
                PessoaJuridica pessoaJuridica = new PessoaJuridica();
                pessoaJuridica.setTipoPessoa(TipoPessoa.JURIDICA);
                pessoaJuridica.setRazaoSocial(String.valueOf(linha.get("NM_CLIENTE")));
                pessoaJuridica.setCnpj(Cnpj.valueOf(cnpjBase.toString()));

                cliente.setPessoa(pessoaJuridica);

            }

            listClientes.add(cliente);
        }

        return listClientes;
    }

}
