package br.com.elnoza.web.aq.application.pdc.adapter.generator;

import br.com.elnoza.ide.eclipse.wde.castor.BeansWrapper;
import br.com.elnoza.ide.eclipse.wde.castor.application.Bean;
import br.com.elnoza.ide.eclipse.wde.castor.application.BeanChoice;
import br.com.elnoza.ide.eclipse.wde.castor.application.BeanChoiceItem;
import br.com.elnoza.ide.eclipse.wde.castor.application.Beans;
import br.com.elnoza.ide.eclipse.wde.castor.application.BeansChoice;
import br.com.elnoza.ide.eclipse.wde.castor.application.BeansChoiceItem;
import br.com.elnoza.ide.eclipse.wde.castor.application.Property;
import br.com.elnoza.web.aq.application.pdc.adapter.generator.code_generator.ISourceCodeGeneratorByTemplate;
import br.com.elnoza.web.aq.application.pdc.adapter.generator.code_generator.RequestSourceCodeGenerator;
import br.com.elnoza.web.aq.application.pdc.adapter.generator.code_generator.SourceCodeGeneratorByTemplateImpl;
import br.com.elnoza.web.aq.application.pdc.adapter.generator.exception.AdapterGeneratorControllerException;
import br.com.elnoza.web.aq.application.pdc.adapter.generator.exception.AdapterGeneratorException;
import br.com.elnoza.web.aq.application.pdc.adapter.generator.exception.BeanWrapperException;
import br.com.elnoza.web.aq.application.pdc.adapter.generator.exception.SchemaPathNotFoundException;
import br.com.elnoza.web.aq.application.pdc.adapter.generator.exception.SourceCodeGeneratorException;
import br.com.elnoza.web.aq.application.pdc.adapter.generator.schema_compiler.ISchemaCompiler;
import br.com.elnoza.web.aq.application.pdc.adapter.generator.schema_compiler.RequestSchemaCompiler;
import br.com.elnoza.web.aq.application.pdc.adapter.generator.schema_compiler.SchemaCompilerImpl;
import br.com.elnoza.web.aq.application.pdc.adapter.utils.StringUtils;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import freemarker.template.TemplateException;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.exolab.castor.util.NestedIOException;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.schema.ElementDecl;
import org.exolab.castor.xml.schema.reader.SchemaReader;

/**
 *
 * Classe de implementação da interface IAdapterGeneratorController.
 *
 */
public class AdapterGeneratorControllerImpl implements IAdapterGeneratorController {

    /**
     * Nome da propriedade que deve ser usada no arquivo de configuração para especificar o pacote do adaptador.
     */
    public static final String ADAPTER_PACKAGE = "adapterPackage";

    /**
     * Nome do bean que está renderizando a classe abstrata usada para extender dos adaptadores.
     */
    public static final String PDC_ADAPTER_BASE_ABSTRACT_BEAN_NAME = "PDCAdapterAbstract";

    /**
     * Sufixo usado para definir o nome do adaptador.
     */
    private static final String ADAPTER_SUFFIX = "PDCAdapter";

    /**
     * Nome da classe para a request base.
     */
    private String baseClassRequestSchema = null;

    /**
     * Nome da classe para a response base.
     */
    private String baseClassResponseSchema = null;

    /**
     * Fonte de informações para construir no código o esquema request e response especificado, o nome base para o pacote e classe do Binding e o caminho onde será escrito.
     */
    private RequestAdapterGenerator request = null;

    /**
     * {@inheritDoc}
     */
    public void generateAdapter(RequestAdapterGenerator newRequest, boolean isNewAwbFrameworkVersion) throws AdapterGeneratorControllerException {
        // Verifica se o request não é nulo
        if (newRequest == null) {
            // A null request is a programming error and is reported as an unchecked exception, not
            // with an error code.
            throw new IllegalArgumentException("[Método: generateAdapter] o parâmetro request não pode ser nulo.");
        }

        // Verifica se os valores são validos
        checkRequest(newRequest, isNewAwbFrameworkVersion);

        // request que será utilizado no caso de usar o rollback
        this.request = newRequest;

        // Verifica se o adaptador já foi definido
        if (this.isAdapterDefined(this.request.getXmlConfigPath(), this.request.getAdapterName())) {
            // Log a mensagem
            BradescoCommonServiceFactory.getLogManager().warn(AdapterGeneratorControllerImpl.class,
            "Existe outro adaptador com o mesmo nome: " + this.request.getAdapterName());

            // Lança exceção
            throw new AdapterGeneratorControllerException("2",
            "[Método: generateAdapter] Existe outro adaptador com o mesmo nome: " + this.request.getAdapterName());
        }

        // Gera o adaptador
        this.generateAdapter(isNewAwbFrameworkVersion);
    }

    /**
     * {@inheritDoc}
     */
    public void regenerateAdapter(RequestAdapterGenerator newRequest, boolean isNewAwbFrameworkVersion) throws AdapterGeneratorControllerException {
        // Valida o request
        if (newRequest == null) {
            // Lança IllegalArgumentException
            throw new IllegalArgumentException("[Método: regenerateAdapter] o parâmetro request não pode ser nulo.");
        }

        // Verifica se os valores são validos
        this.checkRequest(newRequest, isNewAwbFrameworkVersion);

        // request que será utilizado no caso de usar o rollback
        this.request = newRequest;

        // Verifica se o adaptador já foi definido
        if (this.isAdapterDefined(this.request.getXmlConfigPath(), this.request.getAdapterName())) {
            // Regerar o adaptador
            this.deleteAdapter(false);

            // Gera o adaptador novamente
            this.generateAdapter(isNewAwbFrameworkVersion);
        } else {
            // Log a mensagem
            BradescoCommonServiceFactory.getLogManager().warn(AdapterGeneratorControllerImpl.class,
            "Tentando regerar um Adaptador inexistente: " + this.request.getAdapterName());

            // Lança exceção
            throw new AdapterGeneratorControllerException("3",
            "[Método: regenerateAdapter] O Adaptador " + this.request.getAdapterName() + " não existe.");
        }
    }

    /**
     * {@inheritDoc} Códigos de erros: 3 - Exceção lançada se o adaptador não estiver definido. 4 e 5 - Exceção lançada se houver um erro ao
     * carregar/descarregar a configuração do arquivo XML do adaptador. 7 - Exceção lançada se houver um erro ao realiza o parsing do template
     * correspondente a este serviço. 8 - Exceção lançada se houver um erro ao ler o arquivo template usada para a geração do código fonte.
     */
    public void deleteAdapter(String basePath, String adapterName, String xmlConfigFile, String factoryId, String factoryPackage, String factoryClassName)
    throws AdapterGeneratorControllerException {
        // Verifica se o parâmetro basePath é nulo
        if (StringUtils.isEmpty(basePath)) {
            // Empty and null values are both rejected here, with unchecked exceptions rather than
            // coded ones.
            throw new IllegalArgumentException("[Método: deleteAdapter] O parâmetro basePath não pode ser nulo.");
        }

        // Verifica se o parâmetro adapterName é nulo
        if (StringUtils.isEmpty(adapterName)) {
            throw new IllegalArgumentException("[Método: deleteAdapter] O parâmetro adapterName não pode ser nulo.");
        }

        // Verifica se o parâmetro xmlConfigFile é nulo
        if (StringUtils.isEmpty(xmlConfigFile)) {
            throw new IllegalArgumentException("[Método: deleteAdapter] O parâmetro xmlConfigFile não poder ser nulo.");
        }

        // The adapter's package is read back from its registered class name, because delete is
        // called without one. The request built next replaces this.request, so every later helper
        // works from these values only.
        if (isAdapterDefined(xmlConfigFile, adapterName)) {
            // Obtem o adapter package
            String adapterPackage = obtainAdapterPackage(adapterName, xmlConfigFile);

            // Cria o request para a excluir o adapter
            createRequestToDeleteAdapter(basePath, adapterPackage, adapterName, xmlConfigFile, factoryId, factoryPackage, factoryClassName);

            // Exclui o apadtor
            deleteAdapter();
        } else {
            // Log a mensagem
            BradescoCommonServiceFactory.getLogManager().warn(AdapterGeneratorControllerImpl.class, "Tentando excluir um Adaptador inexistente: " + adapterName);

            // Lança exceção
            throw new AdapterGeneratorControllerException("3",
            "[Método: deleteAdapter] O Adaptador " + adapterName + " não existe.");
        }
    }

    /**
     * The factory values are read from the adapter bean in the configuration file, so the request
     * built for deletion carries the factory id, package and class name the adapter was created with.
     */
    public void deleteAdapter(String basePath, String adapterName, String xmlConfigFile) throws AdapterGeneratorControllerException {
        String factoryId = null;
        String factoryPackage = null;
        String factoryClassName = null;

        if (!StringUtils.isEmpty(adapterName) && !StringUtils.isEmpty(xmlConfigFile) && this.isAdapterDefined(xmlConfigFile, adapterName)) {
            factoryId = this.getValuePropertyForAdapter(adapterName, xmlConfigFile, "factoryId");
            factoryPackage = this.getValuePropertyForAdapter(adapterName, xmlConfigFile, "factoryPackage");
            factoryClassName = this.getValuePropertyForAdapter(adapterName, xmlConfigFile, "factoryClassName");
        }

        this.deleteAdapter(basePath, adapterName, xmlConfigFile, factoryId, factoryPackage, factoryClassName);

    }

    /**
     * {@inheritDoc} Códigos de erros: 4 - Exceção lançada se houver um erro ao carregar a configuração do arquivo XML do adaptador. 7 - Exceção lançada
     * se houver um erro ao realiza o parsing do template correspondente a este serviço. 8 - Exceção lançada se houver um erro ao ler o arquivo template
     * usada para a geração do código fonte. 3 - Exceção lançada se o adaptador não estiver definido.
     */
    public String invokeAdapterHowTo(String adapterName, String xmlConfigPath) throws AdapterGeneratorControllerException {
        // Gerador da implementação do Binding para o esquema especificado
        ISourceCodeGeneratorByTemplate sourceCodeGeneratorByTemplate;

        // instônica usada para guardar o código gerado
        String codeToShow = null;

        // The base class names are stored in the fields, so they replace whatever a previous call
        // on this instance had set.
        if (this.isAdapterDefined(xmlConfigPath, adapterName)) {
            // Obtem o nome base da classe da request do arquivo XML de configuração
            this.setBaseClassRequestSchema(this.getValuePropertyForAdapter(adapterName, xmlConfigPath, "baseClassRequestName"));

            // Obtem o nome base da classe da response do arquivo XML de configuração
            this.setBaseClassResponseSchema(this.getValuePropertyForAdapter(adapterName, xmlConfigPath, "baseClassResponseName"));

            // Especifica a requisição para a geração de código fonte
            final RequestSourceCodeGenerator requestSourceCode = new RequestSourceCodeGenerator();

            // Parâmetros usados para definir a geração do código
            final Map templateParameters = new HashMap();

            // Adiona o nome do adaptador usada nos demais parâmetros do template
            templateParameters.put("adapterName", adapterName);

            // Adciona o sufixo do adaptador usada nos demais parâmetros do template
            templateParameters.put("adapterSuffix", ADAPTER_SUFFIX);

            // Adciona o nome base da classe da request
            templateParameters.put("baseClassRequestName", this.baseClassRequestSchema);

            // Adciona o nome base da classe da response
            templateParameters.put("baseClassResponseName", this.baseClassResponseSchema);

            // Configura os parâmetros da requisição
            requestSourceCode.setTemplateParameters(templateParameters);

            // Nome do template que será chamado
            requestSourceCode.setTemplateName("invokeAdapterHowTo.ftl");

            // Obtem o gerador de código base em template
            try {
                // The generator returns the rendered text without writing any file. It is only
                // shown to the user.
                sourceCodeGeneratorByTemplate = new SourceCodeGeneratorByTemplateImpl();

                // Executa a geração do código de acordo com o template especificado
                codeToShow = sourceCodeGeneratorByTemplate.generateJavaCodeWithTemplate(requestSourceCode);
            } catch (TemplateException error) {
                throw new SourceCodeGeneratorException("7",
                "[Método: invokeAdapterHowTo] Houve um erro ao realizar o parsing do template:  " + requestSourceCode.getTemplateName(), error);
            } catch (IOException error) {
                throw new SourceCodeGeneratorException("8",
                "[Método: invokeAdapterHowTo] Arquivo não encontrado " + requestSourceCode.getTemplateName(), error);
            }
        } else {
            // Log a mensagem
            BradescoCommonServiceFactory.getLogManager().warn(AdapterGeneratorControllerImpl.class,
            "Tentando invocar um processo PDC para um Adaptador inexistente: " + adapterName);

            // Lança exceção
            throw new AdapterGeneratorControllerException("3",
            "[Método: invokeAdapterHowTo] O Adaptador " + adapterName + " não existe");
        }

        // Reached only on the defined branch; the else branch always throws.
        return codeToShow;
    }

    /**
     * Obtem o valor de uma propriedade do bean que implementa o adaptador que foi passado como parâmetro.
     *
     * @param adapterName nome do adaptador que esta sendo usada. String
     * @param xmlConfigPath nome do arquivo de configuração usado. String
     * @param propertyName nome da propriedade que se quer obter . String
     * @return o valor da propriedade ou null caso a propriedade não exista. String
     * @throws AdapterGeneratorException Exceção lançada se houver um erro ao carregar a configuração do arquivo XML
     */
    private String getValuePropertyForAdapter(final String adapterName, final String xmlConfigPath, final String propertyName) {
        // Objeto que armazena o resultado
        String resultValue = null;

        // Carrega o arquivo xml de configuração
        BeansWrapper beansWrapper = null;

        try {
            beansWrapper = new BeansWrapper(new File(xmlConfigPath));
        } catch (Exception error) {
            throw new BeanWrapperException("4",
            "[Método: getValuePropertyFromAdapter] Houve um erro ao carregar a configuração do arquivo  " + xmlConfigPath, error);
        }

        // Obtem o bean do adaptador especificado
        final Bean bean = beansWrapper.getBeanById(adapterName + ADAPTER_SUFFIX);
        // Usado como auxilio para obtenção da propriedade
        final BeanChoice[] beanChoice = bean.getBeanChoice();

        // Loop para a procura da propriedade especificada
        for (int i = 0; i < beanChoice.length && resultValue == null; i++) {
            // Usado como auxilio para obtenção da propriedade
            final BeanChoiceItem[] beanChoiceItem = beanChoice[i].getBeanChoiceItem();

            // Loop para a procura da propriedade especificada
            for (int j = 0; j < beanChoiceItem.length && resultValue == null; j++) {
                // Verifica se a propriedade é a procurada
                if (beanChoiceItem[j].getProperty().getName().equals(propertyName)) {

                    // Obtem o valor da propriedade
                    resultValue = beanChoice[i].getBeanChoiceItem(j).getProperty().getValue();
                }
            }
        }

        return resultValue;
    }

    /**
     * Metodo para obter o pacote base de um adaptador, para isto é aplicado o metodo <i>chomp</i> ao campo "class" no Bean (pacote base de um adaptador) que o
     * comando "ADAPTER_SUFFIX" saindo da obtecao do pacote base.
     */
    private String obtainAdapterPackage(String adapterName, String xmlConfigFile) {

        String adapterPackage = null;

        try {
            BeansWrapper beanWrapper = new BeansWrapper(new File(xmlConfigFile));

            Bean adapterBean = beanWrapper.getBeanById(adapterName + ADAPTER_SUFFIX);

            // obtendo pacote base do adaptador
            String textToQuit = "." + adapterName.toLowerCase() + "." + adapterName + ADAPTER_SUFFIX + "Impl";
            // The adapter package is whatever remains of the bean's class after this trailing text
            // is cut. For example, class "com.x.conta.ContaPDCAdapterImpl" with adapter "Conta"
            // gives the text ".conta.ContaPDCAdapterImpl" and the package "com.x". This depends on
            // the class following the same layout that generateAdapterSourceCode writes.
            adapterPackage = StringUtils.chomp(adapterBean.getClazz(), textToQuit);

        } catch (Exception error) {
            throw new BeanWrapperException("4",
            "[Método: obtainAdapterPackage] Houve um erro ao carregar a configuração do arquivo " + xmlConfigFile, error);
        }

        return adapterPackage;
    }

    /**
     * Verifica se o valores de um request são validos.
     *
     * @param newRequest request que sera verificado os valores. RequestAdapterGenerator
     * @param isNewAwbFrameworkVersion indica se é utilizada a nova versão do awbFrame. boolean
     */
    private void checkRequest(RequestAdapterGenerator newRequest, boolean isNewAwbFrameworkVersion) {
        // Map com os campos obrigatórios
        final Map mandatoryFields = newRequest.getMandatoryFields(isNewAwbFrameworkVersion);
        // Set com os nomes dos campos
        final Set keys = mandatoryFields.keySet();
        // Objeto iterator usado para controla os dados do Set keys
        final Iterator iter = keys.iterator();

        // Verifica todos os campos obrigatórios
        while (iter.hasNext()) {
            // Variavel que ira guarda a chave atual
            String currentKey = (String) iter.next();

            // Verifica se o campo referente a chave é nulo
            if (StringUtils.isBlank((String) mandatoryFields.get(currentKey))) {
                // Lança exceção
                throw new IllegalArgumentException("O parâmetro request " + currentKey + " não pode ser nulo.");
            }
        }
    }

    /**
     * Verifica se o adaptador já está definido.
     *
     * @param xmlConfigFile nome do arquivo de configuração. String
     * @param adapterName nome do adaptador usado. String
     * @return afirma se sim ou não que o adaptador já esteja definido. boolean
     */
    private boolean isAdapterDefined(final String xmlConfigFile, final String adapterName) {
        try {
            final BeansWrapper beanWrapper = new BeansWrapper(new File(xmlConfigFile));

            // The bean id is the adapter name plus the suffix; for example, "Conta" is looked up
            // as "ContaPDCAdapter". Any failure to load the file is reported as code 4, not as
            // "not defined".
            if (beanWrapper.getBeanById(adapterName + ADAPTER_SUFFIX) != null) {
                return true;
            } else {
                return false;
            }
        } catch (Exception error) {
            throw new BeanWrapperException("4",
            "[Método: isAdapterDefined] Houve um erro ao carregar a configuração do arquivo " + xmlConfigFile, error);
        }
    }

    /**
     * Gera o adaptador de processo PDC.
     *
     * @param isNewAwbFrameworkVersion flag que indica se deverá ser usada a nova versão do AWBFramework. boolean
     */
    private void generateAdapter(boolean isNewAwbFrameworkVersion) throws AdapterGeneratorControllerException {
        // Obtem o nome do request base na classe abstrata do adaptador
        try {
            // Both base class names must be resolved before compiling, because
            // generateAdapterSourceCode and addPdcAdapterConfiguration read them from these
            // fields. A failure here leaves nothing on disk, so there is nothing to undo.
            this.baseClassRequestSchema = obtainBaseClassRequestName(this.request.getRequestSchemaPath());
            this.baseClassResponseSchema = obtainBaseClassResponseName(this.request.getResponseSchemaPath());
        } catch (AdapterGeneratorException error) {
            throw new AdapterGeneratorControllerException(error.getCode(), error.getMessage(), error);
        }

        // Compila os esquemas da request e da response do processo
        try {
            // The steps run in a fixed order: bindings, then adapter sources, then XML
            // configuration, then factory. Each catch below undoes only what the steps before it
            // created.
            this.compileSchemas();
        } catch (AdapterGeneratorException error) {
            // Desfaz as ações
            this.deleteAdapterSourceCode();
            throw new AdapterGeneratorControllerException(error.getCode(), error.getMessage(), error);
        }

        // Gera a fonte do adaptador
        try {
            this.generateAdapterSourceCode();
        } catch (AdapterGeneratorException error) {
            // Desfaz as ações
            this.deleteAdapterSourceCode();

            // re-throw
            throw new AdapterGeneratorControllerException(error.getCode(), error.getMessage(), error);
        }

        // Adiciona a configuração do pdc no arquivo de configuração do AWBAdapter
        try {
            this.addPdcAdapterConfiguration(isNewAwbFrameworkVersion);
        } catch (AdapterGeneratorException error) {
            // Desfaz as ações
            this.deleteAdapterSourceCode();

            // re-throw
            throw new AdapterGeneratorControllerException(error.getCode(), error.getMessage(), error);
        }

        // Modificando a factory para adicionar o novo adapter
        try {
            this.modifyFactory();
        } catch (AdapterGeneratorException error) {
            // Desfaz as ações
            this.deleteAdapterSourceCode();
            // Only this step also removes the XML configuration, because only here has
            // addPdcAdapterConfiguration already saved the adapter and factory beans to disk. The
            // earlier steps fail before anything is written to the configuration file.
            this.deleteAdapterConfiguration();

            // re-throw
            throw new AdapterGeneratorControllerException(error.getCode(), error.getMessage(), error);
        }
    }

    /**
     * Método para exclusão de um adaptador passar o parâmetro request "deleteXSD" como verdadeiro ao metodo, permitindo excluir os arquivos xsd do adaptador.
     */
    private void deleteAdapter() throws AdapterGeneratorControllerException {
        // Full removal: this variant also deletes the .xsd files kept by regeneration.
        this.deleteAdapter(true);
    }

    /**
     * Exclui o adaptador de processo PDC.
     */
    private void deleteAdapter(boolean deleteXSD) throws AdapterGeneratorControllerException {
        try {
            // Desfaz as ações
            this.deleteAdapterSourceCode(deleteXSD);
            this.deleteAdapterConfiguration();

            // Atualiza a factory com os adaptadores restantes
            this.modifyFactory();
        } catch (AdapterGeneratorException error) {
            throw new AdapterGeneratorControllerException(error.getCode(), error.getMessage(), error);
        }
    }

    /**
     * criando objeto request para preenchimento com os dados do adaptador e informacoes necessarias para a exclusao.
     */
    private void createRequestToDeleteAdapter(String basePath, String adapterPackage, String adapterName, String xmlConfigFile, String factoryId,
    String factoryPackage, String factoryClassName) {
        // Schema paths and suffixes are left unset, because deletion only needs the name, package,
        // paths and factory data.
        final RequestAdapterGenerator newRequest = new RequestAdapterGenerator();
        newRequest.setAdapterName(adapterName);
        // Preenchendo o path base onde o pacote adaptador encontra-se no source
        newRequest.setBasePath(basePath);
        // Preenchendo o pacote do adaptador
        newRequest.setAdapterPackage(adapterPackage);
        // preenchendo o arquivo xml de configuracao do adaptador
        newRequest.setXmlConfigPath(xmlConfigFile);
        // Preenchendo o id e o pacote da factory
        newRequest.setFactoryID(factoryId);
        newRequest.setFactoryPackage(factoryPackage);
        // Preenchendo o nome da factoryClass
        newRequest.setFactoryClassName(factoryClassName);
        // Replaces the instance's request. The same controller instance should not be used for
        // overlapping operations.
        this.request = newRequest;
    }

    /**
     * Remove o código fonte de um adaptador.
     */
    private void deleteAdapterSourceCode() {
        this.deleteAdapterSourceCode(true);
    }

    /**
     * Remove o código fonte de um adaptador.
     *
     * @param deleteXSD permite a exclusão do arquivo xsd do adaptador.
     */
    private void deleteAdapterSourceCode(boolean deleteXSD) {
        // Remove o diretório onde o esquema request e response incluindo as classes criadas a partir deles
        this.recursiveDelete(new File(this.buildSourcePackage()), deleteXSD);
    }

    /**
     * Metodo de exclusão recursiva dos diretórios e arquivos de um diretório.
     *
     * @param dirPath
     * @param deleteXSD
     */
    private void recursiveDelete(File dirPath, boolean deleteXSD) {
        // File.list returns null when the path is missing or is not a directory. In that case
        // nothing is deleted and the method returns quietly.
        String[] ls = dirPath.list();
        int idx;

        if (ls != null) {
            for (idx = 0; idx < ls.length; idx++) {
                File file = new File(dirPath, ls[idx]);

                // se existe diretorio realiza exclusao dos arquivos
                if (file.isDirectory()) {
                    // Subdirectories are emptied first, because File.delete removes a directory
                    // only when it is empty.
                    recursiveDelete(file, deleteXSD);
                }
                // se parametro deleteXSD for diferente de verdadeiro nao exclui os arquivos xsd, caso contrario realiza a exclusao
                if (deleteXSD != true) {
                    /*
                     * verifica se arquivo e diferente de xsd
                     */
                    if (!file.getName().endsWith(".xsd")) {
                        // When the .xsd files are kept, any directory that contains one stays
                        // non-empty. Its delete call below then fails, and the return value of
                        // that call is ignored.
                        file.delete();
                    }
                } else {
                    file.delete();
                }
            }
            // nao realiza a exclusao do diretorio caso o parametro deleteXSD for diferente de verdadeiro e nao seja possivel realizar a exclusao de todos
            // arquivos do diretorio
            dirPath.delete();
        }
    }

    /**
     * Modifica o arquivo factory para se adiconar os novos processos/adaptadores e seus pacotes. Para isto adicionar-se os seguintes campos no template: -
     * adapterName - ajusta o nome do adaptador na condicao de add constante retirando o ADAPTER_SUFFIX - adapterPackage - pacote base do adaptador (declarado
     * pelo usuario) - adaptersList - lista de todos adaptadores que existem no ApplicationContext
     */
    private void modifyFactory() {
        // Especifica a requisição para a geração de código fonte
        final RequestSourceCodeGenerator requestSourceCode = new RequestSourceCodeGenerator();

        // Parâmetros usados para definir a geração do código
        final Map templateParameters = new HashMap();

        // lista de todos os adaptadores existentes no ApplicationContext
        List adapterList = getAdapterListFromConfigFile();

        // String do campo factoryName que sera adicionada no template
        templateParameters.put("factoryClassName", request.getFactoryClassName());

        // String do campo factoryPackage que sera adicionada no template
        templateParameters.put("factoryPackage", request.getFactoryPackage());

        // String do campo adapterName que sera adicionada no template
        templateParameters.put("adapterName", request.getAdapterName());

        // String do campo adapterPackage que sera adicionada no template
        templateParameters.put("adapterPackage", request.getAdapterPackage());

        // Lista de adaptadores que sera adicionada no template
        templateParameters.put("adaptersList", adapterList);

        // Adciona o sufixo do adaptador usada nos demais parâmetros do template
        templateParameters.put("adapterSuffix", ADAPTER_SUFFIX);

        // Especifica as informações do template que sera utilizado para alterar a factory
        requestSourceCode.setTemplateParameters(templateParameters);
        // The base path and package must be set on the request, because the template generator
        // receives only this request object.
        requestSourceCode.setBasePath(request.getBasePath());
        requestSourceCode.setSourcePackage(request.getAdapterPackage());

        // Caminho do PDCFactory para alteração
        String filePath = request.getBasePath() + File.separator + request.getFactoryPackage().replace('.', '/');
        requestSourceCode.setTemplateName("FactoryAdapter.ftl");
        // Nome do arquivo PDCFactory para alterar
        String fileName = request.getFactoryClassName() + ".java";

        // Evocando o generateJavaCode para alterar a PDCFactory passando para ele um template contendo as informações de campo necessarias para alteração.
        this.generateJavaCode(requestSourceCode, filePath, fileName);
    }

    /**
     * Realiza a leitura do arquivo xml para obter todos os adaptadores existentes no ApplicationContext.
     *
     * @return lista de todos adaptadores existentes remodelados para que as variaveis tenham 2 campos: adapterName = nome do adaptador declarado no
     * ApplicationContext (sem o sufixo PDCAdapter) adapterPackage = pacote base usado para declaracao do adaptador no ApplicationContext
     */
    private List getAdapterListFromConfigFile() {
        // alimentando o beanWrapper com as informacoes do xml de configuracao
        BeansWrapper beanWrapper = null;
        List adapterList = new ArrayList();

        try {
            beanWrapper = new BeansWrapper(new File(request.getXmlConfigPath()));
        } catch (Exception error) {
            throw new BeanWrapperException("4",
            "[Método: getAdapterListFromConfigFile] Houve um erro ao carregar a configuração do arquivo " + request.getXmlConfigPath(), error);
        }

        // obtendo o bean da factory do xml
        Bean beanFactory = beanWrapper.getBeanById(request.getFactoryID());
        BeanChoiceItem[] beanChoiceItem = beanWrapper.getBeanChoiceItems(beanFactory);

        // loop para procurar todos os adaptadores existentes no bean
        for (int i = 0; i < beanChoiceItem.length; i++) {
            // Choice items that carry no property are skipped, so only property entries of the
            // factory bean are treated as adapters.
            if (beanChoiceItem[i].getProperty() != null) {
                // nome do adaptador sem o sufixo
                String adapterName = StringUtils.capitalize(StringUtils.chomp(beanChoiceItem[i].getProperty().getName(), ADAPTER_SUFFIX));

                String adapterPackage = "";

                // The factory property refers to the adapter bean by id, and that bean holds the
                // adapterPackage value.
                Bean beanAdapter = beanWrapper.getBeanById(beanChoiceItem[i].getProperty().getRef());
                BeanChoiceItem[] beanProperties = beanWrapper.getBeanChoiceItems(beanAdapter);

                // Takes the first property named adapterPackage, matched ignoring case. If none is
                // found, the package stays "", so the adapter is still listed.
                boolean encontrado = false;
                for (int j = 0; j < beanProperties.length && !encontrado; j++) {
                    // obtendo pacote base do adaptador
                    if (beanProperties[j].getProperty().getName().equalsIgnoreCase("adapterPackage")) {
                        adapterPackage = beanProperties[j].getProperty().getValue();
                        encontrado = true;
                    }
                }

                // criando adaptador com parametros encontrados
                RequestAdapterGenerator adapter = new RequestAdapterGenerator();
                adapter.setAdapterName(adapterName);
                adapter.setAdapterPackage(adapterPackage);

                adapterList.add(adapter);
            }
        }

        return adapterList;
    }

    /**
     * Obtem nome base da classe para a request.
     *
     * @param pathToRequestSchema path para o esquema request. String
     * @return nome base da classe para o request. String
     */
    private String obtainBaseClassRequestName(String pathToRequestSchema) {
        // Cria o SchemaReader com base no caminho esquema
        try {
            final SchemaReader reader = new SchemaReader(pathToRequestSchema);
            // Obtem o esquema read e obtem o primeiro elemento a partir das informações da declaração do elemento
            final ElementDecl element = (ElementDecl) (reader.read().getElementDecls().nextElement());
            // Obtem o nome do elemento deve ser o nome Base da classe
            // Retorna com a primeira sendo maiúscula
            return StringUtils.capitalize(element.getName());
        } catch (NestedIOException error) {
            // Lança SchemaPathNotFoundException
            throw new SchemaPathNotFoundException("6",
            "[Método: obtainBaseClassRequestName] O esquema request especificado não é um esquema válido: " + this.request.getRequestSchemaPath(), error);
        } catch (IOException error) {
            // Lança SchemaPathNotFoundException
            throw new SchemaPathNotFoundException("6",
            "[Método: obtainBaseClassRequestName] O esquema request não pode ser encontrado no caminho especificado: " + this.request.getRequestSchemaPath(),
            error);
        }
    }

    /**
     * Obtem nome base da classe para a response.
     *
     * @param pathToResponseSchema path para o esquema response. String
     * @return nome base da classe para o response. String
     */
    private String obtainBaseClassResponseName(String pathToResponseSchema) {
        // Cria o SchemaReader com base no caminho esquema
        try {
            final SchemaReader reader = new SchemaReader(pathToResponseSchema);
            // Obtem o esquema read e obtem o primeiro elemento a partir das informações da declaração do elemento
            final ElementDecl element = (ElementDecl) (reader.read().getElementDecls().nextElement());
            // Obtem o nome do elemento deve ser o nome Base da classe
            // Retorna com a primeira sendo maiúscula
            return StringUtils.capitalize(element.getName());
        } catch (NestedIOException error) {
            // Lança SchemaPathNotFoundException
            throw new SchemaPathNotFoundException("6",
            "[Método: obtainBaseClassResponseName] O esquema response especificado não é um esquema válido: " + this.request.getResponseSchemaPath(), error);
        } catch (IOException error) {
            // Lança SchemaPathNotFoundException
            throw new SchemaPathNotFoundException("6",
            "[Método: obtainBaseClassResponseName] O esquema response não pode ser encontrado no caminho especificado: " + this.request.getResponseSchemaPath(),
            error);
        }
    }

    /**
     * Compila os esquemas request e response.
     */
    private void compileSchemas() {
        // Cria o compilador de esquema request
        final RequestSchemaCompiler requestCompiler = new RequestSchemaCompiler();
        // Seta o caminho da base para a geração do código do Binding
        requestCompiler.setBasePath(this.request.getBasePath());
        // Seta o caminho para o esquema request
        requestCompiler.setPathToSchema(this.request.getRequestSchemaPath());
        // Seta o pacote base usado na geração do código para o Binding
        requestCompiler.setSourcePackage(this.buildRequestPackage());

        // Executa a compilação
        this.compileSchema(requestCompiler);

        // Seta o caminho para o esquema response
        requestCompiler.setPathToSchema(this.request.getResponseSchemaPath());
        // Seta o pacote base usado na geração do código para o Binding
        requestCompiler.setSourcePackage(this.buildResponsePackage());

        // Executa a compilação
        this.compileSchema(requestCompiler);
    }

    /**
     * Gera o código fonte para o adaptador PDC obtido a partir dos esquemas.
     */
    private void generateAdapterSourceCode() {
        // Especifica a requisição para a geração de código fonte
        final RequestSourceCodeGenerator requestSourceCode = new RequestSourceCodeGenerator();

        // Parâmetros usados para definir a geração do código
        final Map templateParameters = new HashMap();

        // Adciona o nome do adaptador
        templateParameters.put("adapterName", this.request.getAdapterName());

        // Adciona o pacote do adaptador
        templateParameters.put("adapterPackage", this.request.getAdapterPackage());

        // Adciona o nome do grupo do adaptador
        templateParameters.put("adapterGroup", this.request.getAdapterGroup());

        // Adciona a descrição do adaptador
        templateParameters.put("adapterDescription", this.request.getAdapterDescription());

        // Adciona o sufixo do adaptador usada nos demais parâmetros do template
        templateParameters.put("adapterSuffix", ADAPTER_SUFFIX);

        // Adiciona se o ID de sessão do PDC será necessário bean do adaptador
        templateParameters.put("isPDCSessionIdNeeded", new Boolean(this.request.isPDCSessionIdNeeded()));

        // Adiciona o nome do pacote do request xml para o processo
        templateParameters.put("bindingRequestPackage", this.buildRequestPackage());

        // Adiciona o nome do pacote do response xml para o processo
        templateParameters.put("bindingResponsePackage", this.buildResponsePackage());

        // Adciona o nome base da classe da request
        templateParameters.put("baseClassRequestName", this.getBaseClassRequestSchema());

        // Adciona o nome base da classe da response
        templateParameters.put("baseClassResponseName", this.getBaseClassResponseSchema());

        // Adciona o nome do processo do adaptador
        templateParameters.put("processName", this.request.getProcessName());

        // Adciona a versão do processo do adaptador
        templateParameters.put("processVersion", this.request.getProcessVersion());

        // Adciona o produto
        templateParameters.put("processProduct", this.request.getProduct());

        // Adiciona se é necessário login para usar o adaptador
        templateParameters.put("isLoginRequired", this.request.getIsLoginRequired());

        // Adciona o caminho do esquema request do processo PDC
        templateParameters.put("requestProcessSchema", this.request.getRequestSchemaPath());

        // Adciona o caminho do esquema response do processo PDC
        templateParameters.put("responseProcessSchema", this.request.getResponseSchemaPath());

        // Adciona o nome do Connector do PDC
        templateParameters.put("pdcConnector", request.getConnectorName());

        // Configura os parâmetros da requisição
        requestSourceCode.setTemplateParameters(templateParameters);

        // Nome base do pacote fonte
        requestSourceCode.setBasePath(this.request.getBasePath());

        // All three templates below share these parameters and the same output directory. Only the
        // template name and the file name change between them.
        requestSourceCode.setSourcePackage(this.request.getAdapterPackage());

        // Caminho para onde o fonte Java será escrito
        String filePath = this.buildSourcePackage();

        // Nome do template do adapter Java
        requestSourceCode.setTemplateName("IAdapter.ftl");

        // Nome do arquivo
        String fileName = "I" + this.request.getAdapterName() + ADAPTER_SUFFIX + ".java";

        // Delega a geração do código para o generateJavaCode
        this.generateJavaCode(requestSourceCode, filePath, fileName);

        requestSourceCode.setTemplateName("IAdapterMapping.ftl");

        // For adapter "Conta" the files are "IContaPDCAdapter.java", "IContaAdapterMapping.java"
        // and "ContaPDCAdapterImpl.java". Note that the mapping interface does not use the
        // PDCAdapter suffix.
        fileName = "I" + this.request.getAdapterName() + "AdapterMapping.java";

        // Delega a geração do código para o generateJavaCode
        this.generateJavaCode(requestSourceCode, filePath, fileName);

        System.out.println("O mapeamento da interface foi gerada com sucesso...");

        requestSourceCode.setTemplateName("AdapterImpl.ftl");

        // Nome do arquivo
        fileName = this.request.getAdapterName() + ADAPTER_SUFFIX + "Impl.java";

        // Delega a geração do código para o generateJavaCode
        this.generateJavaCode(requestSourceCode, filePath, fileName);

        System.out.println("A implementação do adaptador foi gerada com sucesso...");
    }

    /**
     * Remove os bean XML que corresponde ao adaptador a partir do arquivo que contém a configuração.
     */
    private void deleteAdapterConfiguration() {
        final File xmlConfigFile = new File(this.request.getXmlConfigPath());

        // Carrega o arquivo de configuração
        BeansWrapper beanWrapper = null;

        try {
            beanWrapper = new BeansWrapper(xmlConfigFile);
        } catch (Exception error) {
            throw new BeanWrapperException("4",
            "[Método: deleteAdapterConfiguration] Houve um erro ao carregar a configuração do arquivo " + xmlConfigFile, error);
        }

        final Beans beans = beanWrapper.getBeans();
        final BeansChoice[] beansChoice = beans.getBeansChoice();

        // Procura o beanChoiceItem responsável pela declaração do PDCAdapter
        for (int i = 0; i < beansChoice.length; i++) {
            final BeansChoiceItem[] beansChoiceItem = beansChoice[i].getBeansChoiceItem();

            // Remove a declaração do bean do adaptador
            for (int j = 0; j < beansChoiceItem.length; j++) {
                // caso exista o adaptador definido
                if (beansChoiceItem[j].getBean().getId().equals(this.request.getAdapterName() + ADAPTER_SUFFIX)) {
                    beansChoice[i].removeBeansChoiceItem(beansChoiceItem[j]);
                }
            }
        }

        final Bean beanFactory = beanWrapper.getBeanById(this.request.getFactoryID());
        // Obtem o bean da factory configurada no xml
        final BeanChoice[] beanChoice = beanFactory.getBeanChoice();

        // obtem a propriedade do adaptador que sera excluido para que seja realizada a exclusao do mesmo da factory
        for (int i = 0; i < beanChoice.length; i++) {
            final BeanChoiceItem[] beanChoiceItem = beanChoice[i].getBeanChoiceItem();
            for (int j = 0; j < beanChoiceItem.length; j++) {
                // obtem o nome do adaptador sem o sufixo
                final String adapterName = StringUtils.capitalize(StringUtils.chomp(beanChoiceItem[j].getProperty().getName(), ADAPTER_SUFFIX));

                // Remove a propriedade que corresponde ao adaptador
                if (adapterName.equals(this.request.getAdapterName())) {
                    beanChoice[i].removeBeanChoiceItem(beanChoiceItem[j]);
                }
            }
        }

        try {
            // Both removals, the adapter bean and its factory entry, are written together here. If
            // loading or a removal fails first, the file is not touched.
            beanWrapper.save(xmlConfigFile);
        } catch (Exception error) {
            throw new BeanWrapperException("5",
            "[Método: deleteAdapterConfiguration] Houve um erro ao descarregar a configuração no arquivo de configuração " + xmlConfigFile, error);
        }
    }

    /**
     * Adiciona no arquivo de configuração um bean correspondente a este processo PDC. Um bean base representado pela classe abstrata PDCAdapterAbstract, que
     * novos adaptadores devem herdar. A classe abstrata representa todos eventos base usados pelo adaptador. Também adiciona a factory responsável por montar
     * o map de adaptadores.
     *
     * @param isNewAwbFrameworkVersion flag que indica se deverá ser usada a nova versão do AWBFramework. boolean
     */
    private void addPdcAdapterConfiguration(boolean isNewAwbFrameworkVersion) {
        // Especifica a requisição para a geração de código fonte
        final RequestSourceCodeGenerator requestSourceCode = new RequestSourceCodeGenerator();

        // Parâmetros usados para definir a geração do código
        final Map templateParameters = new HashMap();

        // Adciona o nome do adaptador
        templateParameters.put("adapterName", this.request.getAdapterName());

        // Adciona o pacote do adaptador
        templateParameters.put("adapterPackage", this.request.getAdapterPackage());

        // Adciona o nome do grupo do adaptador
        templateParameters.put("adapterGroup", this.request.getAdapterGroup());

        // Adciona a descrição do adaptador
        templateParameters.put("adapterDescription", this.request.getAdapterDescription());

        // Adciona o sufixo do adaptador usada nos demais parâmetros do template
        templateParameters.put("adapterSuffix", ADAPTER_SUFFIX);

        // Adiciona o nome do pacote do request xml para o processo
        templateParameters.put("bindingRequestPackage", this.buildRequestPackage());

        // Adiciona o nome do pacote do response xml para o processo
        templateParameters.put("bindingResponsePackage", this.buildResponsePackage());

        // Adciona o nome base da classe da request
        templateParameters.put("baseClassRequestName", this.getBaseClassRequestSchema());

        // Adciona o nome base da classe da response
        templateParameters.put("baseClassResponseName", this.getBaseClassResponseSchema());

        // Adciona o nome do processo do adaptador
        templateParameters.put("processName", this.request.getProcessName());

        // Adciona a versão do processo do adaptador
        templateParameters.put("processVersion", this.request.getProcessVersion());

        // Adciona a versão a ser utilizada do awbFrame
        templateParameters.put("useNewAwbFrameworkVersion", new Boolean(isNewAwbFrameworkVersion));

        // Verifica se deve adicionar os parâmetros referentes a nova versão do AWBFramework
        if (isNewAwbFrameworkVersion) {
            // Adciona o produto
            templateParameters.put("processProduct", this.request.getProduct());

            // Adiciona se é necessário login para usar o adaptador
            templateParameters.put("isLoginRequired", this.request.getIsLoginRequired());

            // Adiciona o id da factory a ser configurada no xml do AWBFramework
            templateParameters.put("factoryId", this.request.getFactoryID());

            // Adiciona o pacote onde se encontra a factory a ser configurada no xml do AWBFRamework
            templateParameters.put("factoryPackage", this.request.getFactoryPackage());

            // Adiciona o nome da classe factory a ser configurada no xml do AWBFRamework
            templateParameters.put("factoryClassName", this.request.getFactoryClassName());

            // Indica se é a nova versão do awbFrame
            templateParameters.put("isNewAwbFrameworkVersion", new Boolean(isNewAwbFrameworkVersion).toString());
        }

        // Adciona o nome base da classe da request
        templateParameters.put("baseClassRequestName", this.getBaseClassRequestSchema());

        // Adciona o nome base da classe da response
        templateParameters.put("baseClassResponseName", this.getBaseClassResponseSchema());

        // Adciona o nome do Bean do Connector do PDC
        templateParameters.put("pdcConnector", this.request.getConnectorName());

        // campo key do map factory
        templateParameters.put("factoryId", request.getFactoryID());

        // nome da classe factory
        templateParameters.put("factoryClassName", request.getFactoryClassName());

        // pacote base da factory
        templateParameters.put("factoryPackage", request.getFactoryPackage());

        // valor do campo adapterPackage do xml
        templateParameters.put("adapterPackage", request.getAdapterPackage());

        // Configura os parâmetros da requisição
        requestSourceCode.setTemplateParameters(templateParameters);

        // Nome base do pacote fonte
        requestSourceCode.setBasePath(this.request.getBasePath());

        requestSourceCode.setSourcePackage(this.request.getAdapterPackage());

        // Nome do template do bean do adaptador
        requestSourceCode.setTemplateName("applicationContextPDCAdapter.ftl");

        // The adapter bean XML is rendered before the file is loaded, so template errors (codes 7
        // and 8) are raised before any configuration is read.
        String xmlCodeToAdd = null;

        // Obtem o gerador de código base em template
        try {
            final ISourceCodeGeneratorByTemplate sourceCodeGeneratorByTemplate = new SourceCodeGeneratorByTemplateImpl();

            // Executa a geração do xml de acordo com o template especificado
            xmlCodeToAdd = sourceCodeGeneratorByTemplate.generateJavaCodeWithTemplate(requestSourceCode);
        } catch (TemplateException error) {
            throw new SourceCodeGeneratorException("7",
            "[Método: addPdcAdapterConfiguration] Houve um erro ao realizar o parsing do template :  " + requestSourceCode.getTemplateName(), error);
        } catch (IOException error) {
            throw new SourceCodeGeneratorException("8",
            "[Método: addPdcAdapterConfiguration] Arquivo não encontrado " + requestSourceCode.getTemplateName(), error);
        }

        File xmlConfigFile = null;
        BeansWrapper beanWrapper = null;

        // Carrega o arquivo de configuração
        try {
            xmlConfigFile = new File(this.request.getXmlConfigPath());

            beanWrapper = new BeansWrapper(xmlConfigFile);
        } catch (Exception error) {
            // Code 5 is reused for load failures here, whereas the other loaders in this class use
            // code 4.
            throw new BeanWrapperException("5", "[Método: addPdcAdapterConfiguration]"
            + " Houve um erro ao descarregar a configuração no arquivo de configuração " + this.request.getXmlConfigPath() + " o xml construído.", error);
        }

        // Verifica se o bean da classe abstrata PDCAdapterAbstract já existe
        if (beanWrapper.getBeanById(PDC_ADAPTER_BASE_ABSTRACT_BEAN_NAME) == null) {
            String pdcAdapterBaseToAdd = null;

            // Nome do template do adapter Java base (PDCAdapterBase)
            requestSourceCode.setTemplateName("applicationContextPDCAdapterBase.ftl");

            // Obtem o gerador de código base em template
            try {
                final ISourceCodeGeneratorByTemplate sourceCodeGeneratorByTemplate = new SourceCodeGeneratorByTemplateImpl();

                // Executa a geração do trecho usado na classe abstrata
                pdcAdapterBaseToAdd = sourceCodeGeneratorByTemplate.generateJavaCodeWithTemplate(requestSourceCode);
            } catch (TemplateException error) {
                // Lança exceção
                throw new SourceCodeGeneratorException("7",
                "[Método: addPdcAdapterConfiguration] Houve um erro ao realizar o parsing do template:  " + requestSourceCode.getTemplateName(), error);
            } catch (IOException error) {
                // Lança exceção
                throw new SourceCodeGeneratorException("8",
                "[Método: addPdcAdapterConfiguration] Arquivo não encontrado " + requestSourceCode.getTemplateName(), error);
            }

            try {
                // Cria o bean a partir da representação XML
                final Bean beanToAdd = (Bean) Bean.unmarshal(new StringReader(pdcAdapterBaseToAdd));

                beanWrapper.addBean(beanToAdd);
            } catch (MarshalException error) {
                // Lança exceção
                throw new BeanWrapperException("10", "[Método: addPdcAdapterConfiguration]"
                + " Houve um erro ao realizar o unmarshalling do xml produzido pelo template " + requestSourceCode.getTemplateName(), error);
            } catch (ValidationException error) {
                // Lança exceção
                throw new BeanWrapperException("11", "[Método: addPdcAdapterConfiguration]"
                + " Houve um erro ao validar o xml produzido pelo template " + requestSourceCode.getTemplateName(), error);
            }
        }

        // Verifica se o bean do adaptador existe
        if (beanWrapper.getBeanById(this.request.getAdapterName() + ADAPTER_SUFFIX) == null) {
            try {
                // Cria o bean a partir da representação XML
                final Bean beanToAdd = (Bean) Bean.unmarshal(new StringReader(xmlCodeToAdd));

                beanWrapper.addBean(beanToAdd);
            } catch (MarshalException error) {
                // Lança exceção
                throw new BeanWrapperException("10", "[Método: addPdcAdapterConfiguration]"
                + " Houve um erro realizar o unmarshalling do xml produzido pelo template " + requestSourceCode.getTemplateName(), error);
            } catch (ValidationException error) {
                // Lança exceção
                throw new BeanWrapperException("11", "[Método: addPdcAdapterConfiguration]"
                + " Houve um erro ao validar o xml produzido pelo template " + requestSourceCode.getTemplateName(), error);
            }
        } else {

            // This branch relies on the existing bean already having each of these named
            // properties. Note that pdcConnector is set as a reference, while the others are set
            // as plain values.
            final Bean bean = beanWrapper.getBeanById(this.request.getAdapterName() + ADAPTER_SUFFIX);
            Property prop = null;
            prop = beanWrapper.getPropertyByName(bean, "group");

            prop.setValue(this.request.getAdapterGroup());

            prop = beanWrapper.getPropertyByName(bean, "description");

            prop.setValue(this.request.getAdapterDescription());

            prop = beanWrapper.getPropertyByName(bean, "processName");

            prop.setValue(this.request.getProcessName());

            prop = beanWrapper.getPropertyByName(bean, "processVersion");

            prop.setValue(this.request.getProcessVersion());

            prop = beanWrapper.getPropertyByName(bean, "processProduct");

            prop.setValue(this.request.getProduct());

            prop = beanWrapper.getPropertyByName(bean, "isLoginRequired");

            prop.setValue(this.request.getIsLoginRequired());

            prop = beanWrapper.getPropertyByName(bean, "pdcConnector");

            prop.setRef(this.request.getConnectorName());

            prop = beanWrapper.getPropertyByName(bean, "factoryId");

            prop.setValue(this.request.getFactoryID());

            prop = beanWrapper.getPropertyByName(bean, "factoryPackage");

            prop.setValue(this.request.getFactoryPackage());

            prop = beanWrapper.getPropertyByName(bean, "factoryClassName");

            prop.setValue(this.request.getFactoryClassName());

            prop = beanWrapper.getPropertyByName(bean, "adapterPackage");

            prop.setValue(this.request.getAdapterPackage());

        }
        // The factory bean is created here when it is missing, so that the lookup below always
        // finds a bean with this id.
        if (beanWrapper.getBeanById(this.request.getFactoryID()) == null) {
            String factoryToAdd = null;

            // Nome do template do bean da factory
            requestSourceCode.setTemplateName("applicationContextPDCFactory.ftl");

            // Obtem o gerador de código base em template
            try {
                final ISourceCodeGeneratorByTemplate sourceCodeGeneratorByTemplate = new SourceCodeGeneratorByTemplateImpl();

                // Executa a geração do trecho usado no bean da factory
                factoryToAdd = sourceCodeGeneratorByTemplate.generateJavaCodeWithTemplate(requestSourceCode);
            } catch (TemplateException error) {
                // Lança exceção
                throw new SourceCodeGeneratorException("7",
                "[Método: addPdcAdapterConfiguration] Houve um erro ao realizar o parsing do template:  " + requestSourceCode.getTemplateName(), error);
            } catch (IOException error) {
                // Lança exceção
                throw new SourceCodeGeneratorException("8",
                "[Método: addPdcAdapterConfiguration] Arquivo não encontrado " + requestSourceCode.getTemplateName(), error);
            }

            // Cria o bean a partir da representação XML
            try {
                // Cria o bean a partir da representação XML
                final Bean beanToAdd = (Bean) Bean.unmarshal(new StringReader(factoryToAdd));

                beanWrapper.addBean(beanToAdd);
            } catch (MarshalException error) {
                // Lança exceção
                throw new BeanWrapperException("10", "[Método: addPdcAdapterConfiguration]"
                + " Houve um erro ao realizar o unmarshalling do xml produzido pelo template " + requestSourceCode.getTemplateName(), error);
            } catch (ValidationException error) {
                // Lança exceção
                throw new BeanWrapperException("11", "[Método: addPdcAdapterConfiguration]"
                + " Houve um erro ao validar o xml produzido pelo template " + requestSourceCode.getTemplateName(), error);
            }
        }
        // Obtem o bean da factory configurada no xml
        final Bean beanFactory = beanWrapper.getBeanById(this.request.getFactoryID());

        // adicionando o novo beanChoice para alterar o adaptador na factory
        if (beanWrapper.getPropertyByName(beanFactory, this.request.getAdapterName()) == null) {
            Property property = new Property();

            // The property name is the uncapitalized bean id, for example "contaPDCAdapter", and
            // it references the bean id "ContaPDCAdapter". Readers of the factory strip the suffix
            // and capitalize to recover "Conta".
            property.setName(StringUtils.uncapitalize(this.request.getAdapterName() + ADAPTER_SUFFIX));
            property.setRef(this.request.getAdapterName() + ADAPTER_SUFFIX);

            BeanChoice beanChoice = new BeanChoice();

            BeanChoiceItem beanChoiceitem = new BeanChoiceItem();
            beanChoiceitem.setProperty(property);

            beanChoice.addBeanChoiceItem(beanChoiceitem);

            beanFactory.addBeanChoice(beanChoice);
        }

        try {
            // All additions and updates are kept in memory until this single save. An exception
            // thrown before this point leaves the configuration file unchanged.
            beanWrapper.save(xmlConfigFile);
        } catch (Exception error) {
            throw new BeanWrapperException("5", "[Método: addPdcAdapterConfiguration]"
            + " Houve um erro ao descarregar a configuração no arquivo de configuração " + this.request.getXmlConfigPath() + " o xml construído.", error);
        }
    }

    /**
     * Gera a implementação para o esquema especificado.
     *
     * @param requestSourceCode especifica a requisição para a geração de código fonte. RequestSourceCodeGenerator
     * @param filePath localização do código Java a ser criado, Não deve conter o nome do arquivo. String
     * @param fileName nome do arquivo sem o caminho. String
     */
    private void generateJavaCode(RequestSourceCodeGenerator requestSourceCode, String filePath, String fileName) {
        // Gerador da implementação do Binding para o esquema especificado
        ISourceCodeGeneratorByTemplate sourceCodeGeneratorByTemplate;

        // instônica usada para guardar o código gerado
        String generatedCode = null;

        try {
            sourceCodeGeneratorByTemplate = new SourceCodeGeneratorByTemplateImpl();

            // Executa a geração do código de acordo com o template especificado
            generatedCode = sourceCodeGeneratorByTemplate.generateJavaCodeWithTemplate(requestSourceCode);
        } catch (TemplateException error) {
            throw new SourceCodeGeneratorException("7",
            "[Método: generateJavaCode] Houve um erro ao realizar o parsing do template: " + requestSourceCode.getTemplateName(), error);
        } catch (IOException error) {
            throw new SourceCodeGeneratorException("8",
            "[Método: generateJavaCode] Arquivo não encontrado " + requestSourceCode.getTemplateName(), error);
        }

        // Escreve o código produzido no arquivo adequado
        try {
            // Creates any missing parent directories. mkdirs simply returns false when the
            // directories already exist.
            File javaFile = new File(filePath);
            // Se algum diretorio estiver faltando cirar na estrutura
            javaFile.mkdirs();

            // The target file is always overwritten, so a hand edit to a generated file or to the
            // factory is lost.
            javaFile = new File(filePath + File.separator + fileName);

            // The writer is closed only when the write succeeds. If write throws, the exception
            // becomes code 9.
            FileWriter fileWriter = new FileWriter(javaFile);
            fileWriter.write(generatedCode);
            fileWriter.close();
        } catch (IOException error) {
            throw new SourceCodeGeneratorException("9",
            "[Método: generateJavaCode] O arquivo " + fileName + " não pode ser criado no caminho especificado: " + filePath, error);
        }
    }

    /**
     * Executa a compilação.
     *
     * @param requestCompiler requisição para a compilação. RequestSchemaCompiler
     */
    private void compileSchema(RequestSchemaCompiler requestCompiler) {
        // Any IOException from either compilation is reported as code 6 with a message about the
        // request schema, even when it was the response schema that failed.
        try {
            // Cria o compilador para compilar o esquema de request
            final ISchemaCompiler schemaCompiler = new SchemaCompilerImpl();

            // Executa a compilação
            schemaCompiler.compile(requestCompiler);
        } catch (IOException error) {
            // Lança SchemaPathNotFoundException
            throw new SchemaPathNotFoundException("6",
            "[Método: compileSchemas] o esquema request não pode ser encontrado no caminho especificado.", error);
        }
    }

    /**
     * Constrói o pacote Java que contém as classes do esquema request. Ele é montado utilizando o pacote base e o nome em minúsculo do adaptador.
     *
     * @return nome do pacote base do processo PDC. String
     */
    private String buildRequestPackage() {
        // Example: package "com.x", adapter "Conta" and request suffix "req" give
        // "com.x.conta.req". The lower-cased adapter name is the same segment that
        // buildSourcePackage uses for the directory, so the bindings land inside the adapter's
        // source folder.
        String requestPackage = this.request.getAdapterPackage() + "." + this.request.getAdapterName().toLowerCase();
        requestPackage += "." + this.request.getRequestSuffix();

        return requestPackage;
    }

    /**
     * Constrói o pacote Java que tem as classes do esquema response. Ele é montado utilizando o pacote base e o nome em minúsculo do adaptador.
     *
     * @return nome do pacote base do processo PDC. String
     */
    private String buildResponsePackage() {
        // Built the same way as the request package, using the response suffix instead. The two
        // suffixes must differ, or the second schema compilation writes into the package the first
        // one produced.
        String responsePackage = this.request.getAdapterPackage() + "." + this.request.getAdapterName().toLowerCase();
        responsePackage += "." + this.request.getResponseSuffix();

        return responsePackage;
    }

    /**
     * Retorna o caminho que contem o pacote Java que contem o source para o adaptador. Ele é montado utilizando a informação de base path, pacote base e o
     * nome em minúsculo do adaptador.
     *
     * @return caminho que contém o pacote Java que contem o source para o adaptador. String
     */
    private String buildSourcePackage() {
        // Builds the directory that holds all of the adapter's generated code. For example, base
        // path "src", package "com.x" and adapter "Conta" give "src/com/x/conta/". The request and
        // response binding packages sit under this directory, so deleting it recursively also
        // removes the generated bindings.
        return this.request.getBasePath() + File.separator + this.request.getAdapterPackage().replace('.', '/') + File.separator
        + this.request.getAdapterName().toLowerCase() + "/";
    }

    /**
     * Retorna o nome base da classe para a request.
     *
     * @return nome base da classe para a request. String
     */
    private String getBaseClassRequestSchema() {
        return this.baseClassRequestSchema;
    }

    /**
     * Modifica o nome base da classe da request.
     *
     * @param newBaseClassRequestSchema novo nome e base da classe da request. String
     */
    private void setBaseClassRequestSchema(String newBaseClassRequestSchema) {
        this.baseClassRequestSchema = newBaseClassRequestSchema;
    }

    /**
     * Retorna o nome base da classe para a response.
     *
     * @return nome base da classe para a response. String
     */
    private String getBaseClassResponseSchema() {
        return this.baseClassResponseSchema;
    }

    /**
     * Modifica o nome base da classe da response.
     *
     * @param newBaseClassResponseSchema novo nome e base da classe da response. String
     */
    private void setBaseClassResponseSchema(String newBaseClassResponseSchema) {
        this.baseClassResponseSchema = newBaseClassResponseSchema;
    }

    /**
     * Função principal para a execução desta classe.
     *
     */
    public static void main(String[] args) {
        // Verifica se os parâmetros de inicialização foram informados
        if (args.length < 2) {
            // At least two arguments are needed: the properties file path and the operation name.
            BradescoCommonServiceFactory.getLogManager().info(AdapterGeneratorControllerImpl.class,
            "Use: AdapterGeneratorController path_to_properties_file create/delete/regenerate/useInfo");
        } else {
            // Usada para a obtenção das propriedades
            final PropertiesMappping propertiesMapping = new PropertiesMappping();
            // Request informada via parâmetro de inicialização desta classe
            RequestAdapterGenerator request = null;
            try {
                request = propertiesMapping.mappingParameters(args[0]);
            } catch (IOException error) {
                // A failure to read the properties is swallowed. request then stays null, and the
                // operation below fails inside its own try block, where the error is only logged.
                error.getMessage();
            }

            // Objeto principal da classe para instanciar o controlador
            final IAdapterGeneratorController adapterGenerator = new AdapterGeneratorControllerImpl();

            // Verifica o segundo parâmetro - Método create()
            if (args[1].equals("create")) {
                try {
                    /*
                     * Versão do awbFrame selecionada pelo terceiro parâmetro: se informado 'useOldAwbVersion' será utilizada a versão anterior do awbFrame;
                     * se informado qualquer outro valor, ou não informado, será selecionada a nova versão.
                     */
                    if ((args.length > 2) && (args[2].equals("useOldAwbVersion"))) {
                        // Gerar o adaptador sem a utilização da nova versão do AWBFramework
                        adapterGenerator.generateAdapter(request, false);
                    }
                    // Senão, utiliza a versão atual do awbFrame.
                    else {
                        // Gerar o adaptador com a utilização da nova versão do AWBFramework
                        adapterGenerator.generateAdapter(request, true);
                    }
                } catch (Exception error) {
                    // Log a mensagem
                    BradescoCommonServiceFactory.getLogManager().error(AdapterGeneratorControllerImpl.class, "Houve um erro ao criar o adaptador", error);
                }
            }
            // Verifica o segundo parâmetro - Método delete()
            else if (args[1].equals("delete")) {
                try {
                    // Unlike create and regenerate, delete does not run the mandatory field
                    // checks. It only rejects an empty base path, adapter name or configuration
                    // path.
                    adapterGenerator.deleteAdapter(request.getBasePath(), request.getAdapterName(), request.getXmlConfigPath(), request.getFactoryID(),
                    request.getFactoryPackage(), request.getFactoryClassName());
                } catch (Exception error) {

                    // Log a mensagem
                    BradescoCommonServiceFactory.getLogManager().error(AdapterGeneratorControllerImpl.class, "Houve um erro ao deletar o adaptador", error);
                }
            }
            // Verifica o segundo parâmetro - Método regenerate()
            else if (args[1].equals("regenerate")) {
                try {
                    /*
                     * Versão do awbFrame selecionada pelo terceiro parâmetro: se informado 'useOldAwbVersion' será utilizada a versão anterior do awbFrame;
                     * se informado qualquer outro valor, ou não informado, será selecionada a nova versão.
                     */
                    if ((args.length > 2) && (args[2].equals("useOldAwbVersion"))) {
                        // Regerar o adaptador sem a utilização da nova versão do AWBFramework
                        adapterGenerator.regenerateAdapter(request, false);
                    }
                    // Senão, utiliza a versão atual do awbFrame.
                    else {
                        // Regerar o adaptador com a utilização da nova versão do AWBFramework
                        adapterGenerator.regenerateAdapter(request, true);
                    }
                } catch (Exception error) {
                    // Log a mensagem
                    BradescoCommonServiceFactory.getLogManager().error(AdapterGeneratorControllerImpl.class, "Houve um erro ao regerar o adaptador", error);
                }
            }
            // Verifica o segundo parâmetro - Método invokeAdapterHowTo()
            else if (args[1].equals("useInfo")) {
                // The generated usage snippet is sent to the log at info level, not written to a
                // file.
                try {
                    // Log a mensagem
                    BradescoCommonServiceFactory.getLogManager().info(AdapterGeneratorControllerImpl.class,
                    adapterGenerator.invokeAdapterHowTo(request.getAdapterName(), request.getXmlConfigPath()));
                } catch (Exception error) {
                    // Log a mensagem
                    BradescoCommonServiceFactory.getLogManager().error(AdapterGeneratorControllerImpl.class,
                    "Houve um erro ao exibir o use info do adaptador " + request.getAdapterName(), error);
                }
            } else {
                // Log a mensagem
                BradescoCommonServiceFactory.getLogManager().info(AdapterGeneratorControllerImpl.class,
                "Use: AdapterGeneratorController path_to_properties_file create/delete/regenerate/useInfo");
            }
        }
    }
}
